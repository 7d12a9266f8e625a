/*
 * Button that is always as tall as it is wide. onMeasure first takes the sizes offered by the
 * parent, then measures again with the resulting width as an exact spec for both dimensions. If
 * the parent gives an UNSPECIFIED width, getDefaultSize returns 0, so the button measures 0 by 0.
 */
package org.vv.cyidiom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SquareButton extends Button {

	public SquareButton(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
	}

	public SquareButton(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public SquareButton(Context context){
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		//SquareButton使用父容器(GridView等)传进来的mWidth和mHeight测量值，作为自身measurespce.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();

		// The height spec is replaced by the width spec; for an offer of 120 wide by 300 tall, the
		// result is 120 by 120.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		heightMeasureSpec = widthMeasureSpec;

		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}
}

/*
 * TextView that measures as a square whose side is the width the parent offers. onMeasure reads
 * the parent's sizes through getDefaultSize, then passes the measured width as an exact spec for
 * both width and height to TextView's own measuring. The offered height never affects the result,
 * and text that does not fit the square is laid out within that fixed size anyway.
 */
package org.vv.cyidiom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
    //继承父类构造方法
    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context) {
        super(context);
    }

    /**
     * The parent's height spec does not change the outcome: with 80 wide and 200 tall offered, the
     * view measures 80 by 80.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        //SquareTextView使用父容器(GridView等)传进来的mWidth和mHeight测量值，作为自身measurespce.

        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        //得到测量后的viewWidthSize
        int w = getMeasuredWidth();
        //得到测量后的viewHeightSize
        int h = getMeasuredHeight();
        //得到测量后的MeasureSpec测量值
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        //让heightMeasureSpec与widthMeasureSpec一致,这样便可以保证控件呈现为正方形~~~
        heightMeasureSpec = widthMeasureSpec;

        //重新调用父类的onMeasure方法，让系统来计算
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}

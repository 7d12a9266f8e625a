/*
 * Lists idiom lines in a dialog. Each string in cys is shown by its text before the first "@", and
 * tapping one opens a details dialog built from its third and fourth "@" fields. tvFinish calls
 * ICallback.finish and tvGo calls ICallback.go, each followed by dismissing this dialog.
 */
package org.vv.cyidiom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class CYCZListDialog extends Dialog {
	ListView lv;
	TextView tvGo, tvFinish;
	String[] cys;
	private ICallback callback;
	/**
	 * The content view is set in the constructor so that the findViewById calls just after it can
	 * find the layout's views.
	 */
	public CYCZListDialog(@NonNull Context context, int themeResId,String[] cys,ICallback callback) {
		super(context, themeResId);
		setContentView(R.layout.dlg_cycz_list);
		this.callback = callback;
		this.cys = cys;
		lv = findViewById(R.id.lv);
		tvGo = findViewById(R.id.tv_go);
		tvFinish = findViewById(R.id.tv_finish);
		tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before the dialog is dismissed, and the same order holds for
				// tvGo.
				callback.finish();
				dismiss();
			}
		});
		tvGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.go();
				dismiss();
			}
		});
		String[] idioms = new String[this.cys.length];
		for (int i = 0; i < this.cys.length; i++) {
			idioms[i] = this.cys[i].split("@")[0];
		}
		lv.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, idioms));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String[] ss = cys[position].split("@");
				showCyDetails(ss);
			}
		});
	}
	/**
	 * Needs at least four "@" fields; ss[2] and ss[3] are joined and rendered as HTML under ss[0]
	 * as the title.
	 */
	private void showCyDetails(String[] ss){
		AlertDialog dialog = new AlertDialog.Builder(getContext())
				.setTitle(ss[0])
				.setMessage(Html.fromHtml(ss[2] + ss[3]))
				.setPositiveButton("返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int which) {
						dlg.dismiss();
					}
				})
				.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_anim);
		dialog.show();
	}
	/**
	 * Implemented by the owner of the dialog to receive the two button choices.
	 */
	public interface ICallback{
		void finish();
		void go();
	}
}

/*
 * Runs a ten-question fill-in quiz over lines read from the bundled cycz.txt resource. Each line
 * is split on "@" into the word, a "positions,distractor" pair and two further fields shown as
 * HTML details. onCreate wires both word buttons and calls loadData then next; loadData must run
 * first because next reads cys and the progress bar range. A correct pick advances currentPos and
 * calls next, while a wrong pick shakes the button and records the line in cysWrong without
 * advancing. Once currentPos passes the last line, showEndDialog offers either a new round
 * (loadData then next) or closing the activity.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

//成语填字
public class CYCZActivity extends Activity {
	/**
	 * Message code posted by the end list's finish button; the handler callback closes the
	 * activity when it arrives.
	 */
	private static final int END = 0x1001;
	TextView btnWord1, btnWord2, tvCY;
	ProgressBar pb;
	Handler handler = new Handler(new MyHandlerCallback());
	/**
	 * Raw lines of the current round; loadData refills it with exactly testTotal shuffled lines.
	 */
	ArrayList<String> cys = new ArrayList<>();
	/**
	 * Index into cys of the question on screen; it equals cys.size() once the round is over.
	 */
	int currentPos = 0;
	/**
	 * 0 when btnWord1 holds the answer, 1 when btnWord2 does; next sets it and clickListener
	 * checks it.
	 */
	int rightPos = 0;
	final int testTotal=10;
	/**
	 * Lines answered wrong at least once this round, each kept once; the end dialog lists them.
	 */
	ArrayList<String> cysWrong = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycz);
		btnWord1 = findViewById(R.id.btn_word1);
		btnWord2 = findViewById(R.id.btn_word2);
		tvCY = findViewById(R.id.tv_cy);
		pb = findViewById(R.id.pb);
		btnWord1.setOnClickListener(clickListener);
		btnWord2.setOnClickListener(clickListener);
		loadData();
		next();
	}

	/**
	 * btn_word1 counts as right only when rightPos is 0, and btn_word2 only when it is 1.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_word1:
					if(rightPos == 0) {
						showRightDialog(v);
					}else{
						showWrongDialog(v);
					}
					break;
				case R.id.btn_word2:
					if(rightPos == 1) {
						showRightDialog(v);
					}else{
						showWrongDialog(v);
					}
					break;
			}
		}
	};
	/**
	 * Moves to the next question without showing any dialog; next shows the end dialog when this
	 * steps past the last line.
	 */
	private void showRightDialog(View v){
								currentPos++;
								next();
	}
	/**
	 * The guard keeps cys.get in range when a button is tapped after the round has ended.
	 * currentPos is not advanced, so the same question stays until the right word is picked.
	 */
	private void showWrongDialog(View v){
		if (currentPos >= cys.size())return;
		if(!cysWrong.contains(cys.get(currentPos))){
			cysWrong.add(cys.get(currentPos));
		}
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.vv_shake);
		v.startAnimation(anim);
	}
	private void showEndDialog(){
		// Snapshot of the wrong lines, so list taps still find their full text after loadData
		// clears cysWrong.
		final String[] names = new String[cysWrong.size()];
		for (int i = 0; i < cysWrong.size(); i++) {
			names[i] = cysWrong.get(i);
		}
		// With wrong answers, a full-screen list shows their words; otherwise a plain dialog
		// appears. Both are non-cancelable, so the player must choose a button.
		if (cysWrong.size() > 0) {
			final AlertDialog dlg = new AlertDialog.Builder(this).create();
			View view = LayoutInflater.from(this).inflate(R.layout.dlg_cycz_list, null,true);
			ListView listView = view.findViewById(R.id.lv);
			TextView goView = view.findViewById(R.id.tv_go);
			TextView finishView = view.findViewById(R.id.tv_finish);
			finishView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.dismiss();
					// Closing goes through the handler's END message rather than finishing here.
					handler.sendEmptyMessage(END);
				}
			});
			goView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadData();
					next();
					dlg.dismiss();
				}
			});
			String[] idioms = new String[cysWrong.size()];
			for (int i = 0; i < cysWrong.size(); i++) {
				// The list shows only the text before the first "@".
				idioms[i] = names[i].split("@")[0];
			}
			listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, idioms));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					String[] ss = names[position].split("@");
					showCyDetails(ss);
				}
			});
			dlg.setView(view);
			Window window = dlg.getWindow();
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			window.setGravity(Gravity.CENTER);
			window.setWindowAnimations(R.style.dialog_anim);
			dlg.setCancelable(false);
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}else{
			AlertDialog dialog = new AlertDialog.Builder(this)
					.setTitle("测试结果")
					.setMessage("全部答对，可以继续挑战")
					.setPositiveButton("继续答题", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dlg, int which) {
							loadData();
							next();
							dlg.dismiss();
						}
					})
					.setNegativeButton("休息一下", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dlg, int which) {
							finish();
							overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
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
	}
	/**
	 * Needs at least four "@" fields: ss[0] is the title, and ss[2] and ss[3] are joined and
	 * rendered as HTML.
	 */
	private void showCyDetails(String[] ss){
		AlertDialog dialog = new AlertDialog.Builder(this)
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

	private void next() {
		if (currentPos > cys.size() - 1) {
			showEndDialog();
		} else {
			// Progress counts down. With testTotal 10, currentPos 0 gives 9 and currentPos 9 gives
			// 0, matching the max of 9 set in loadData.
			pb.setProgress(testTotal -currentPos-1);
			String[] ss = cys.get(currentPos).split("@");
			String word = ss[0];
			ss = ss[1].split(",");
			String answer, question;
			// A position field of two or more characters is read as two single digits: a 1-based
			// start and an inclusive end. For "34" on a four-character word, the answer is
			// substring(2,4) and the question is the first two characters plus " ____ ". A single
			// digit such as "2" hides only that character (substring(1,2)) and shows a shorter
			// blank.
			if (ss[0].length() > 1) {
				answer = word.substring((Integer.parseInt(String.valueOf(ss[0].charAt(0))) - 1), Integer.parseInt(String.valueOf(ss[0].charAt(1))));
				question = word.substring(0, Integer.parseInt(String.valueOf(ss[0].charAt(0))) - 1) + " ____ " + word.substring(Integer.parseInt(String.valueOf(ss[0].charAt(1))));
			} else {
				answer = word.substring((Integer.parseInt(ss[0]) - 1), Integer.parseInt(ss[0]));
				question = word.substring(0, Integer.parseInt(ss[0]) - 1) + " __ " + word.substring(Integer.parseInt(ss[0]));
			}
			String distractor = ss[1];
			tvCY.setText(question);
			Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.vv_alpha_in);
			tvCY.startAnimation(anim1);

			// An even chance decides which button gets the answer; rightPos records the index of
			// that button.
			Random random = new Random();
			if(random.nextInt(2) == 1) {
				btnWord1.setText(answer);
				btnWord2.setText(distractor);
				this.rightPos = 0;
			}else{
				btnWord2.setText(answer);
				btnWord1.setText(distractor);
				this.rightPos = 1;
			}

			Animation anim2 = AnimationUtils.loadAnimation(this,R.anim.vv_alpha_in);
			btnWord1.startAnimation(anim2);

			Animation anim3 = AnimationUtils.loadAnimation(this,R.anim.vv_alpha_in);
			btnWord2.startAnimation(anim3);
		}
	}

	/**
	 * Resets the round: it clears both lists and currentPos, reads every line, shuffles them and
	 * keeps the first testTotal. An IOException is printed and the lines read so far are kept.
	 * subList throws if fewer than testTotal lines were read.
	 */
	private void loadData() {
		cys.clear();
		cysWrong.clear();
		currentPos = 0;
		BufferedReader reader = null;
		ArrayList<String> temp = new ArrayList<>();
		try {
			reader = new BufferedReader(new InputStreamReader(getClass()
					.getClassLoader().getResourceAsStream("org/vv/data/cycz.txt"), "utf-8"));
			String line = "";
			while ((line = reader.readLine()) != null) {
				temp.add(line);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Collections.shuffle(temp);
		cys.addAll(temp.subList(0, testTotal));
		pb.setMax(testTotal-1);
		pb.setProgress(testTotal-1);
	}

	/**
	 * Runs on the looper of the thread that created the activity; returning true marks every
	 * message as handled.
	 */
	class MyHandlerCallback implements Handler.Callback{

		@Override
		public boolean handleMessage(@NonNull Message msg) {
			switch (msg.what) {
				case END:
					finish();
					overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
					break;
			}
			return true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press closes the activity with the right-slide animation;
		// repeats go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
				finish();
				overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

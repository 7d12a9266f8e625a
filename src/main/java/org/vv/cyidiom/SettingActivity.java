/*
 * Settings screen with several jobs: it adjusts the font size, resets the idiom database, shows
 * text documents and opens MoreActivity. The slider updates fontSize live and saves it to the
 * "config" preferences only when the drag ends. A reset deletes cy.db and replays a bundled SQL
 * script on a worker thread, posting progress messages to a handler whose callback updates a modal
 * spinner. The back button and the back key both finish with the same slide-right animation.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

import org.vv.business.Commons;
import org.vv.business.ContentUtils;
import org.vv.business.DBHelper;
import org.vv.business.DBManager;
import org.vv.cyidiom.databinding.DialogSecurityPrivacyProtocolBinding;

public class SettingActivity extends Activity {
	private static final String TAG = "SettingActivity";
	
	private static final int INIT_DATABASE_COMPLETE = 0x1000;
	private static final int INIT_DATABASE_UPDATE = 0x1001;
	private static final int INIT_DATABASE_MSG = 0x1002;
	
	/**
	 * Font size in sp; loaded from preferences, changed live while dragging, saved when the drag
	 * ends.
	 */
	float fontSize = 18.0F;
	TextView tvFontSize;
	SeekBar seekBar; // [13, 23]

	ProgressDialog progressDialog;
	
	Handler handler = new Handler(new MyCallback());
	
	Button btnReset, btnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		// font size
		SharedPreferences sp = this.getSharedPreferences("config", MODE_PRIVATE);
		// Falls back to 18.0 when no size has been saved yet.
		fontSize = sp.getFloat("font_size", 18.0F);
		tvFontSize = findViewById(R.id.tv_font_size);
		tvFontSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		seekBar = findViewById(R.id.skb_progress);
		seekBar.setMax(100);
		// Inverse of the mapping in onProgressChanged; e.g. 18.0 gives progress 50.
		seekBar.setProgress((int)(fontSize * 10 - Commons.FONT_SIZE_MIN * 10));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Saved only when the drag ends, not on each step; commit writes synchronously
				// before returning.
				SharedPreferences sp = SettingActivity.this.getSharedPreferences("config", MODE_PRIVATE);
				SharedPreferences.Editor e = sp.edit();
				e.putFloat("font_size", fontSize);
				e.commit();
				Log.d(TAG, "save font_size : " + fontSize);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Each progress step adds 0.1 sp, so progress 0..100 covers FONT_SIZE_MIN up to
				// FONT_SIZE_MIN + 10; for example, progress 35 gives FONT_SIZE_MIN + 3.5.
				fontSize = (progress / 10f) + Commons.FONT_SIZE_MIN;
				Log.d(TAG, "change font_size : " + fontSize);
				tvFontSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			}
		});
		
		// init data
		btnReset = findViewById(R.id.btn_reset);
		btnReset.setOnClickListener(v -> {
			// The custom reset_confirm layout is set on the window after show(), replacing the
			// content AlertDialog installs when it is shown.
			final AlertDialog alr = new AlertDialog.Builder(SettingActivity.this).create();
			alr.show();
			Window window = alr.getWindow();
			window.setContentView(R.layout.reset_confirm);
			
			Button btnContinue = window.findViewById(R.id.btn_continue);
			Button btnCancel = window.findViewById(R.id.btn_cancel);
			btnContinue.setOnClickListener(view -> {
				// The reset starts its own progress dialog before the confirmation is dismissed.
				resetData();
				alr.dismiss();
			});
			btnCancel.setOnClickListener(view -> alr.dismiss());
		});
		
		// go back
		btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(v -> {
			finish();
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});

		// The agreement and about texts are shown as plain text, while the privacy protocol goes
		// through Html.fromHtml.
		findViewById(R.id.btn_agree).setOnClickListener(v -> showContentDialog(new ContentUtils().readTextFile(this, R.raw.agreement), false));

		findViewById(R.id.btn_safe).setOnClickListener(v -> showContentDialog(new ContentUtils().readTextFile(this,R.raw.security_privacy_protocol), true));

		findViewById(R.id.btn_about).setOnClickListener(v -> showContentDialog(new ContentUtils().readTextFile(this, R.raw.about), false));

		findViewById(R.id.btn_more).setOnClickListener(v -> startActivity(new Intent(this, MoreActivity.class)));

	}

	private void showContentDialog(String content, boolean isHtml){
		BottomSheetDialog bd  = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
		DialogSecurityPrivacyProtocolBinding binding = DialogSecurityPrivacyProtocolBinding.inflate(getLayoutInflater(), null, false);
		bd.setContentView(binding.getRoot());
		// background of the sheet container
		ViewGroup parent = (ViewGroup)binding.getRoot().getParent();
		parent.setBackgroundResource(R.drawable.dialog_content_background);

		if(isHtml){
			binding.tv.setText(Html.fromHtml(content));
		}
		else{
			binding.tv.setText(content);
		}

		bd.show();
	}

	public void resetData() {
		// The dialog is not cancelable, so it stays up until INIT_DATABASE_COMPLETE arrives.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getText(R.string.welcome_init));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		
		// new database, cy.db
		new Thread(new Runnable() {
			@Override
			public void run() {
				// If an old database file exists, the shared DBManager connection is closed before
				// the file is deleted.
				File f = SettingActivity.this.getDatabasePath("cy.db");
				if (f.exists()) {
					// close database
					Message m = handler.obtainMessage(INIT_DATABASE_MSG);
					m.obj = "正在关闭数据库";
					handler.sendMessage(m);
					
					DBManager.getInstance(SettingActivity.this).closeDB();
				}
				f.delete();
				// The database is reopened through DBHelper after the delete, and the script below
				// runs against it.
				SQLiteDatabase db = new DBHelper(SettingActivity.this).getWritableDatabase();
				int count = 0;
				
				Message m = handler.obtainMessage(INIT_DATABASE_MSG);
				m.obj = "准备初始化数据";
				handler.sendMessage(m);
				
				BufferedReader br = null;
				try {
					// The script is read one line at a time, and each line is passed to execSQL as
					// one complete statement.
					br = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("org/vv/data/cy.sql"), "utf-8"));
					// All statements run in one transaction; every 100th line posts a progress
					// count, e.g. 100, 200, 300.
					db.beginTransaction();
					String line = null;
					while ((line = br.readLine()) != null) {
						db.execSQL(line);
						
						if (++count % 100 == 0) {
							m = handler.obtainMessage(INIT_DATABASE_UPDATE);
							m.arg1 = count;
							handler.sendMessage(m);
						}
					}
					// Reached only if every line ran without an exception; otherwise
					// endTransaction rolls back the whole script.
					db.setTransactionSuccessful();
				} catch (SQLException | IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (br != null) {
							br.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					// Runs in finally, so the transaction always ends and the database is closed,
					// whether the script succeeded or failed.
					db.endTransaction();
					db.close();
				}
				
				
				// notify finish
				handler.sendEmptyMessage(INIT_DATABASE_COMPLETE);
			}
		}).start();
	}
	
	/**
	 * Copies the bundled org/vv/data/cy.db resource into des in chunks of up to 8 KB through NIO
	 * channels.
	 */
	public void copyFileFromChannel(File des) {

		InputStream is = getClass().getClassLoader().getResourceAsStream("org/vv/data/cy.db");
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(des);

			ReadableByteChannel inc = Channels.newChannel(is);
			FileChannel outc = os.getChannel();
			
			ByteBuffer buffer = ByteBuffer.allocate(8*1024); // 8KB
			int len = 0;
			while ((len = inc.read(buffer)) != -1) {

				// flip switches the buffer from filling to draining before the write, and clear
				// readies it for the next read.
				buffer.flip();

				outc.write(buffer);

				buffer.clear();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {

				e.printStackTrace();

			}
			try {

				if (os != null) {
					os.close();
				}
			} catch (IOException e) {

				e.printStackTrace();

			}
		}
	}
	
	class MyCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == INIT_DATABASE_COMPLETE) {
				// Dismisses the dialog only if it still exists and is showing.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} else if (msg.what == INIT_DATABASE_UPDATE) {
				int i = msg.arg1;
				// The running count is appended to the init text, e.g. the text followed by 300.
				progressDialog.setMessage(getString(R.string.welcome_init) + i);
			} else if (msg.what == INIT_DATABASE_MSG) {
				String m = (String) msg.obj;
				progressDialog.setMessage(m);
				
			}
			return true;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key mirrors btnBack: it finishes with the slide-right animation and consumes
		// the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.view_move_right_show,
					R.anim.view_move_right_hide);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}

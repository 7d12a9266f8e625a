/*
 * Runs the idiom search screen. Each search starts on a worker thread, which writes the shared
 * searchList and then posts SEARCH_COMPLETE to a Handler on the main thread; SEARCH_START is sent
 * first to show a spinner. On SEARCH_COMPLETE the Handler binds a new SearchAdapter to whatever
 * searchList holds at that moment and shows the result list. A search can come from the text box
 * (using the searchMode picked in a dialog), a four-position pattern, a touch on the alphabet
 * strip, or a result returned by IndexActivity. A long press on a result marks it as a favorite,
 * and a tap loads the full record and opens it. onCreate also compares the app's signing
 * certificate fingerprint with a fixed value.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.vv.business.ChineseCode;
import org.vv.business.DBManager;
import org.vv.vo.CY;
import org.vv.vo.Catelog;
import org.vv.vo.WordType;

public class MainActivity extends Activity {

	private final static String TAG = "MainActivity";

	/**
	 * Handler message codes: SEARCH_START shows the spinner and SEARCH_COMPLETE rebinds the list.
	 * SEARCH_NOTIFY_DATA only refreshes an existing adapter, so it needs searchAdapter to be
	 * non-null.
	 */
	private static final int SEARCH_COMPLETE = 0x1001;
	private static final int SEARCH_START = 0x1000;

	private static final int SEARCH_NOTIFY_DATA = 0x1003;

	/**
	 * Lets onActivityResult recognise the result coming back from IndexActivity.
	 */
	private static final int INDEX_ACTIVITY_REQUEST_CODE = 1235;

	Button btnSearch, btnIndex, btnGame;
	TextView tvContent, tvAppTitle, tvAlphabetShow;
	ListView lvSearchResult;
	EditText etSearch;
	ImageView ivAlphabetScroller, ivSearchMode, ivFavorite;

	DBManager dbManager;

	/**
	 * The idiom last picked in the result list; both item listeners overwrite it.
	 */
	CY cy;

	/**
	 * Shown on SEARCH_START and dismissed on SEARCH_COMPLETE; touching outside it does not close
	 * it.
	 */
	ProgressDialog progressDialog;

	/**
	 * 23 letters, with no I, U or V; mathScrollerPosition turns a touch height on the strip into
	 * an index into this array.
	 */
	String[] alphas = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "W", "X", "Y", "Z" };

	/**
	 * Updated by mathScrollerPosition while the strip is touched, and passed to queryFromFirstChar
	 * when the finger lifts.
	 */
	String firstChar = "A";
	/**
	 * Four-character pattern built in the search-mode dialog, with "_" in every position left
	 * blank.
	 */
	String mode7SearchWords = "";

	/**
	 * Written by worker threads and read once by each SearchAdapter, which is created on
	 * SEARCH_COMPLETE.
	 */
	List<CY> searchList = new ArrayList<CY>();

	SearchAdapter searchAdapter;
	InputMethodManager imm;

	/**
	 * 0 模糊查询，1 首字查询，2 拼音查询，3 首字查询，4 第二字查询，5 第三字查询，6 第四字查询
	 * 
	 */
	int searchMode = 0;

	/* 验证应用签名 */
	private void verifySign() {
		try {
			Signature[] signs = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			// Only the first certificate is hashed, using SHA-1.
			byte[] digest = MessageDigest.getInstance("SHA1").digest(signs[0].toByteArray());
			StringBuilder hexString = new StringBuilder();
			for (byte b : digest) {
				// b & 0xFF maps the signed byte to 0..255, so -1 gives "FF" and not "FFFFFFFF"; a
				// one-digit result gets a leading zero, so 0x0A gives "0A".
				String string = Integer.toHexString(b & 0xFF).toUpperCase(Locale.US);
				if (string.length() == 1)
					hexString.append("0");
				hexString.append(string).append(":");
			}

			String shaKey = hexString.toString();
			// Drops the trailing colon: 20 digest bytes make 60 characters, trimmed to 59.
			shaKey = shaKey.substring(0, shaKey.length() - 1);
			Log.d(TAG, shaKey);

			// On a mismatch a dialog that cannot be cancelled is shown, and its OK button finishes
			// the activity; a match does nothing. If the package lookup or SHA-1 fails, the empty
			// catch blocks mean no dialog is shown.
			if (!shaKey.equals("09:67:65:35:E8:06:A2:3C:64:C4:B9:16:AB:EA:F6:DF:09:E6:03:2F")) {
				// 显示告警窗口，并在确定后终止程序运行
				new AlertDialog.Builder(this).setTitle("警告").setMessage("应用签名不一致，非官方版本，请从正规应用商店重新下载安装。\n" + shaKey)
						.setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								MainActivity.this.finish();
							}

						}).create().show();
			}
		} catch (NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens; it opens only when the user taps the
		// search field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 始终隐藏软键盘
		setContentView(R.layout.activity_main);
		findViewById(R.id.iv_settings).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SettingActivity.class));
				overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}
		});
		
		dbManager = DBManager.getInstance(this);

		tvAppTitle = this.findViewById(R.id.tv_app_title);
		etSearch = this.findViewById(R.id.et_search);
		btnSearch = this.findViewById(R.id.btn_search);
		btnIndex = this.findViewById(R.id.btn_index);
		btnGame = this.findViewById(R.id.btn_game);
		tvContent = this.findViewById(R.id.tv_content);
		ivSearchMode = this.findViewById(R.id.iv_search_mode);
		ivFavorite = this.findViewById(R.id.iv_favorite);
		ivAlphabetScroller = findViewById(R.id.iv_alphabet_scroller);
		tvAlphabetShow = findViewById(R.id.tv_alphabet_show);
		// The letter overlay appears only while the strip is pressed, and the result list stays
		// hidden until the first SEARCH_COMPLETE, with tvContent showing until then.
		tvAlphabetShow.setVisibility(View.GONE);

		lvSearchResult = this.findViewById(R.id.lv_search_result);
		lvSearchResult.setVisibility(View.GONE);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getText(R.string.progress_msg));
		progressDialog.setCanceledOnTouchOutside(false);
		
		ivAlphabetScroller.setClickable(true);
		// Every touch on the strip goes to alphabetScrollerOnTouch, which consumes all of them.
		ivAlphabetScroller.setOnTouchListener(alphabetScrollerOnTouch);
		
		btnGame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Full-screen game picker; each choice starts its activity and then dismisses this
				// dialog.
				AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
				View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dlg_game_sel, null, true);
				TextView tvGame0 = view.findViewById(R.id.tv_game0);
				TextView tvGame1 = view.findViewById(R.id.tv_game1);
				tvGame0.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(MainActivity.this, TimeGameActivity.class));
						overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
						dialog.dismiss();
					}
				});

				tvGame1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(MainActivity.this, CYCZActivity.class));
						overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
						dialog.dismiss();
					}
				});

				dialog.setView(view);
				Window window = dialog.getWindow();
				window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.dialog_anim);
				dialog.show();
				
			}
		});

		ivFavorite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
				overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}
		});

		btnSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Input that is blank after trimming is ignored; otherwise the untrimmed text is
				// sent to the search.
				final String search = etSearch.getText().toString();
				if ("".equals(search.trim())) {
					return;
				}

				handler.sendEmptyMessage(SEARCH_START);
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Converted with ChineseCode.toSimple before querying. searchMode is read
						// here on the worker thread, so the value used is the one at run time.
						// Modes 1 and 3 both call queryByFirstWord. Any other value leaves
						// searchList unchanged but still sends SEARCH_COMPLETE, so the previous
						// results are rebound.
						String newSearch = ChineseCode.toSimple(search);
						switch (searchMode) {
						case 0:
							searchList = dbManager.query(newSearch);
							break;
						case 1:
							searchList = dbManager.queryByFirstWord(newSearch);
							break;
						case 2:
							searchList = dbManager.queryFromShortSpell(newSearch);
							break;
						case 3:
							searchList = dbManager.queryByFirstWord(newSearch);
							break;
						case 4:
							searchList = dbManager.queryBySecondWord(newSearch);
							break;
						case 5:
							searchList = dbManager.queryByThirdWord(newSearch);
							break;
						case 6:
							searchList = dbManager.queryByFourthWord(newSearch);
							break;
						default:
							break;
						}
						// 查询完成
						handler.sendEmptyMessage(SEARCH_COMPLETE);
					}
				}).start();
			}
		});

		lvSearchResult.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// Only an idiom with isFavorite 0 is set to 1 and stored. Returning true keeps a
				// long press from also firing the item click.
				MainActivity.this.cy = (CY) parent.getAdapter().getItem(position);

				if (cy.getIsFavorite() == 0) {
					cy.setIsFavorite(1);
					dbManager.addFavorite(cy);
					Toast.makeText(MainActivity.this, getText(R.string.add_favorite_tip), Toast.LENGTH_SHORT).show();
				}
				searchAdapter.notifyDataSetChanged();

				return true;
			}
		});

		lvSearchResult.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				MainActivity.this.cy = (CY) parent.getAdapter().getItem(position);
				
				// The adapter row is replaced with the full record from findById, and that record
				// is sent to ContentActivity as the "cy" extra.
				MainActivity.this.cy = dbManager.findById(cy.getId());

				Intent intent = new Intent(MainActivity.this, ContentActivity.class);
				intent.putExtra("cy", cy);
				startActivity(intent);
				overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}
		});

		btnIndex.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, IndexActivity.class);
				// The chosen index, catelog or wordType comes back through onActivityResult.
				startActivityForResult(intent, INDEX_ACTIVITY_REQUEST_CODE);
				overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}
		});

		ivSearchMode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
				LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
				View dlgView = inflater.inflate(R.layout.search_mode, null);
				dialog.setView(dlgView);
				dialog.show();
				Window window = dialog.getWindow();

				/* 加载search_mode布局 */
				window.setContentView(R.layout.search_mode);

				Button btnFreeMode = window.findViewById(R.id.btn_free_mode);
				Button btnFirstWordMode = window.findViewById(R.id.btn_first_word_mode);
				Button btnPositionWordMode = window.findViewById(R.id.btn_position_word_mode);
				Button btnSpellMode = window.findViewById(R.id.btn_spell_mode);
				Button btnPositionWordModeMore = window.findViewById(R.id.btn_position_word_mode_more);

				// Both sub-panels start hidden: ll_words holds the single-position buttons and
				// ll_words_more holds the four pattern fields; the two buttons below switch
				// between them.
				final LinearLayout layout = window.findViewById(R.id.ll_words);
				layout.setVisibility(View.GONE);
				final LinearLayout moreLayout = window.findViewById(R.id.ll_words_more);
				moreLayout.setVisibility(View.GONE);

				final EditText etWord0More = window.findViewById(R.id.et_word0_more);
				final EditText etWord1More = window.findViewById(R.id.et_word1_more);
				final EditText etWord2More = window.findViewById(R.id.et_word2_more);
				final EditText etWord3More = window.findViewById(R.id.et_word3_more);

				ImageButton ibSearch = window.findViewById(R.id.ib_search);

				Button btnWord0 = window.findViewById(R.id.btn_word0);
				Button btnWord1 = window.findViewById(R.id.btn_word1);
				Button btnWord2 = window.findViewById(R.id.btn_word2);
				Button btnWord3 = window.findViewById(R.id.btn_word3);

				ibSearch.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						String word0 = etWord0More.getText().toString().trim();
						String word1 = etWord1More.getText().toString().trim();
						String word2 = etWord2More.getText().toString().trim();
						String word3 = etWord3More.getText().toString().trim();

						// A toast is shown if all four fields are blank.
						if ("".equals((word0 + word1 + word2 + word3).trim())) {
							Toast.makeText(MainActivity.this, getText(R.string.position_word_mode_more_empty), Toast.LENGTH_SHORT).show();
							return;
						}

						// Blank positions become "_"; for example, filling only the second field
						// with 水 gives "_水__". Unlike the mode buttons, this search leaves
						// searchMode unchanged.
						word0 = "".equals(word0) ? "_" : word0;
						word1 = "".equals(word1) ? "_" : word1;
						word2 = "".equals(word2) ? "_" : word2;
						word3 = "".equals(word3) ? "_" : word3;

						mode7SearchWords = word0 + word1 + word2 + word3;

						Log.d("", mode7SearchWords);
						dialog.dismiss();

						handler.sendEmptyMessage(SEARCH_START);
						new Thread(new Runnable() {

							@Override
							public void run() {
								String newSearch = ChineseCode.toSimple(mode7SearchWords);
								searchList = dbManager.queryByMoreWords(newSearch);
								// 查询完成
								handler.sendEmptyMessage(SEARCH_COMPLETE);
							}
						}).start();
					}
				});

				btnFreeMode.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each mode button sets searchMode, the mode icon and the input hint, then
						// closes the dialog; the two position buttons above only switch panels and
						// leave the dialog open.
						searchMode = 0;
						ivSearchMode.setImageResource(R.drawable.ic_search_1);
						etSearch.setHint(R.string.et_search_hint_word);
						dialog.dismiss();
					}
				});

				btnFirstWordMode.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						searchMode = 1;
						ivSearchMode.setImageResource(R.drawable.ic_search_2);
						etSearch.setHint(R.string.et_search_hint_word);
						dialog.dismiss();
					}
				});

				btnPositionWordMode.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						layout.setVisibility(View.VISIBLE);
						moreLayout.setVisibility(View.GONE);
					}
				});

				btnPositionWordModeMore.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						moreLayout.setVisibility(View.VISIBLE);
						layout.setVisibility(View.GONE);
					}
				});

				btnSpellMode.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						searchMode = 2;
						ivSearchMode.setImageResource(R.drawable.ic_search_0);
						etSearch.setHint(R.string.et_search_hint_py);
						dialog.dismiss();
					}
				});

				btnWord0.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// btnWord0 to btnWord3 select modes 3 to 6, that is, matching on the
						// first, second, third or fourth character.
						searchMode = 3;
						ivSearchMode.setImageResource(R.drawable.ic_search_3);
						etSearch.setHint(R.string.et_search_hint_word0);
						dialog.dismiss();
					}
				});

				btnWord1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						searchMode = 4;
						ivSearchMode.setImageResource(R.drawable.ic_search_4);
						etSearch.setHint(R.string.et_search_hint_word1);
						dialog.dismiss();
					}
				});

				btnWord2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						searchMode = 5;
						ivSearchMode.setImageResource(R.drawable.ic_search_5);
						etSearch.setHint(R.string.et_search_hint_word2);
						dialog.dismiss();
					}
				});

				btnWord3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						searchMode = 6;
						ivSearchMode.setImageResource(R.drawable.ic_search_6);
						etSearch.setHint(R.string.et_search_hint_word3);
						dialog.dismiss();
					}
				});

			}
		});

		// Runs after every listener has been set, so the alert dialog appears over the finished
		// screen.
		verifySign();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Only RESULT_OK is handled. The extras are checked in the order index, catelog, wordType,
		// and only the first one present starts a search.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case INDEX_ACTIVITY_REQUEST_CODE:
				if (data.hasExtra("index")) {
					handler.sendEmptyMessage(SEARCH_START);
					new Thread(new Runnable() {
						@Override
						public void run() {
							MainActivity.this.searchList = dbManager.queryFromFirstChar(data.getStringExtra("index"));
							// 查询完成
							handler.sendEmptyMessage(SEARCH_COMPLETE);
						}
					}).start();

				} else if (data.hasExtra("catelog")) {
					handler.sendEmptyMessage(SEARCH_START);
					new Thread(new Runnable() {
						@Override
						public void run() {
							// The extra is unpacked on the worker thread, not before the thread
							// starts.
							Catelog catelog = (Catelog) data.getSerializableExtra("catelog");
							MainActivity.this.searchList = dbManager.queryFromCatelog(catelog);
							// 查询完成
							handler.sendEmptyMessage(SEARCH_COMPLETE);
						}
					}).start();
				} else if (data.hasExtra("wordType")) {
					handler.sendEmptyMessage(SEARCH_START);
					new Thread(new Runnable() {
						@Override
						public void run() {
							MainActivity.this.searchList = getTypeCY((WordType) data.getSerializableExtra("wordType"));
							// 查询完成
							handler.sendEmptyMessage(SEARCH_COMPLETE);
						}
					}).start();
				}
				break;

			default:
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads the asset "cy/<zd>/<id>.txt" as UTF-8, one idiom per line in the form name@id; for
	 * example, a line "name@12" becomes new CY(12, "name"). If opening the asset fails, list is
	 * still null and null is returned, which SearchAdapter.getCount shows as zero rows. An
	 * IOException during reading returns the lines read so far.
	 */
	private List<CY> getTypeCY(WordType wordType) {
		List<CY> list = null;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(getAssets().open("cy/" + wordType.getZd() + "/" + wordType.getId() + ".txt"), "utf-8"));
			String temp = null;
			list = new ArrayList<CY>();
			while ((temp = reader.readLine()) != null) {
				String[] row = temp.split("@");
				CY cy = new CY(Integer.parseInt(row[1]), row[0]);
				list.add(cy);
			}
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

		return list;
	}

	/**
	 * Created together with the activity on the main thread, so MyHandlerCallback runs there even
	 * when worker threads send the messages.
	 */
	Handler handler = new Handler(new MyHandlerCallback());

	class MyHandlerCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			case SEARCH_START:
				// The isShowing check keeps a second SEARCH_START from showing the spinner again.
				if (null != progressDialog && !progressDialog.isShowing()) {
					progressDialog.show();
				}
				break;
			case SEARCH_COMPLETE:
				// Resets the title, binds a new adapter to the current searchList, swaps tvContent
				// for the list, dismisses the spinner and hides the keyboard.
				tvAppTitle.setText(R.string.app_name);
				searchAdapter = new SearchAdapter(MainActivity.this);
				lvSearchResult.setAdapter(searchAdapter);
				tvContent.setVisibility(View.GONE);
				lvSearchResult.setVisibility(View.VISIBLE);

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					// 隐藏软键盘
					imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				break;
			case SEARCH_NOTIFY_DATA:
				searchAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}

			return true;
		}
	}

	/**
	 * 自定义适配器
	 */
	class SearchAdapter extends BaseAdapter {
		LayoutInflater inflater;
		// The results it was bound with, which a later search on a worker thread does not swap out.
		List<CY> list = searchList;

		public SearchAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// A null list gives zero rows, which is what getTypeCY returns when the asset cannot
			// be opened.
			return null == list ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the row id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			CY cy = list.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.search_list_item, parent, false);
				holder.tvId = convertView.findViewById(R.id.tv_id);
				holder.tvName = convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Rows are numbered from 1.
			holder.tvId.setText(String.valueOf(position + 1));
			// When ChineseCode.isTW() is true, names are converted with ChineseCode.toLong for
			// display; otherwise the stored name is shown.
			if(ChineseCode.isTW()){
				holder.tvName.setText(ChineseCode.toLong(cy.getName()));
			}else{
				holder.tvName.setText(cy.getName());
			}
			
			return convertView;
		}
	}

	/**
	 * Kept in each row view's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView tvId;
		TextView tvName;
	}

	private OnTouchListener alphabetScrollerOnTouch = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Down shows the overlay and picks a letter, move updates the letter, and up hides the
			// overlay and queries by firstChar. Other actions do nothing but are still consumed.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ivAlphabetScroller.setPressed(true);
				tvAlphabetShow.setVisibility(View.VISIBLE);
				mathScrollerPosition(event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				mathScrollerPosition(event.getY());
				break;
			case MotionEvent.ACTION_UP:
				ivAlphabetScroller.setPressed(false);
				tvAlphabetShow.setVisibility(View.GONE);

				handler.sendEmptyMessage(SEARCH_START);
				new Thread(new Runnable() {
					@Override
					public void run() {
						MainActivity.this.searchList = dbManager.queryFromFirstChar(MainActivity.this.firstChar);
						// 查询完成
						handler.sendEmptyMessage(SEARCH_COMPLETE);
					}
				}).start();
				break;
			}

			return true;
		}
	};

	/**
	 * Clamps y to [0, height], splits the strip into 28 bands, subtracts 1 and clamps the result
	 * to 0..22. For a height of 560 each band is 20: y=30 gives 0 ("A"), y=250 gives 11 ("M"), and
	 * y=560 gives 27, which is clamped to 22 ("Z").
	 */
	private void mathScrollerPosition(float touchY) {
		float scrollerHeight = ivAlphabetScroller.getHeight();
		float dy = scrollerHeight / 28;
		if (touchY < 0) {
			touchY = 0;
		} else if (touchY > scrollerHeight) {
			touchY = scrollerHeight;
		}
		int index = (int) (touchY / dy) - 1;
		if (index < 0) {
			index = 0;
		} else if (index >= alphas.length) {
			index = alphas.length - 1;
		}

		// The overlay text is updated only when the letter changes.
		if (!firstChar.equals(alphas[index])) {
			firstChar = alphas[index];
			tvAlphabetShow.setText(firstChar);
		}
	}

	@Override
	protected void onDestroy() {
		// The database is closed before the activity is torn down.
		dbManager.closeDB();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press, not a repeat, finishes the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

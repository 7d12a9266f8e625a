/*
 * Loads one idiom record by the integer id passed in the launching Intent, fills the edit form
 * from it, and writes the edited values back through DBManager. When ChineseCode.isTW() is true,
 * most fields are shown after ChineseCode.toLong, and on save most fields pass through
 * ChineseCode.toSimple before being stored. A save first runs verifyData, which requires the name,
 * short spell and first char fields. After any save that passes validation, the Back button
 * returns the updated record to the caller as the "cy" extra with RESULT_OK. The hardware back key
 * finishes without setting a result.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

import org.vv.business.ChineseCode;
import org.vv.business.DBManager;
import org.vv.vo.CY;

public class EditActivity extends Activity {

	private static final String TAG = "EditActivity";

	EditText etName; // 成语名称
	EditText etSpell; // 拼音
	EditText etShortSpell; // 简拼
	EditText etFirstChar; // 首字读音
	EditText etSynonym; // 近义词
	EditText etAntonym; // 反义词
	EditText etAllegorical; // 寓意
	EditText etRiddles; // 猜测
	EditText etUsage; // 用法
	EditText etEnglish; // 英语翻译
	EditText etExplain; // 解释
	EditText etAllusion; // 典故/出处
	EditText etExample; // 示例
	EditText etStory; // 故事

	Button btnSave; // 存储按钮
	Button btnBack;

	InputMethodManager imm;
	/**
	 * Set by the save listener after every save that passes validation, even when saveCY reports 0
	 * rows; the Back button reads it to decide whether to hand cy back.
	 */
	boolean isModify = false;

	/**
	 * Loaded once in onCreate and changed in place by the save listener, so the same object is
	 * saved and later returned to the caller.
	 */
	CY cy; // 成语对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		Intent intent = getIntent();

		// Falls back to 1000 when the launching Intent has no "id" extra.
		int id = intent.getIntExtra("id", 1000);

		// cy must be loaded before the form is filled below and before either button is used,
		// since both listeners read it.
		cy = DBManager.getInstance(this).findById(id);

		etName = findViewById(R.id.et_name);
		etSpell = findViewById(R.id.et_spell);
		etShortSpell = findViewById(R.id.et_short_spell);
		etFirstChar = findViewById(R.id.et_first_char);
		etSynonym = findViewById(R.id.et_synonym);
		etAntonym = findViewById(R.id.et_antonym);
		etAllegorical = findViewById(R.id.et_allegorical);
		etRiddles = findViewById(R.id.et_riddles);
		etUsage = findViewById(R.id.et_usage);
		etEnglish = findViewById(R.id.et_english);
		etExplain = findViewById(R.id.et_explain);
		etAllusion = findViewById(R.id.et_allusion);
		etExample = findViewById(R.id.et_example);
		etStory = findViewById(R.id.et_story);
		btnSave = findViewById(R.id.btn_save);
		btnBack = findViewById(R.id.btn_back);

		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// On the first empty required field, verifyData shows a toast and the save stops
				// before cy is touched.
				if (!verifyData()) {
					return;
				}

				// Copies the form back into cy; toSimple converts text that the TW branch
				// displayed with toLong. The spell field is stored exactly as typed.
				cy.setName(ChineseCode.toSimple(etName.getText().toString()));
				cy.setSpell(etSpell.getText().toString());
				// The short spell is lowercased with the default locale and gets no script
				// conversion.
				cy.setShortSpell(etShortSpell.getText().toString().toLowerCase(Locale.getDefault()));
				cy.setFirstChar(ChineseCode.toSimple(etFirstChar.getText().toString()));
				cy.setSynonym(ChineseCode.toSimple(etSynonym.getText().toString()));
				cy.setAntonym(ChineseCode.toSimple(etAntonym.getText().toString()));
				cy.setAllegorical(ChineseCode.toSimple(etAllegorical.getText().toString()));
				cy.setRiddles(ChineseCode.toSimple(etRiddles.getText().toString()));
				cy.setUsage(ChineseCode.toSimple(etUsage.getText().toString()));
				cy.setEnglish(ChineseCode.toSimple(etEnglish.getText().toString()));
				cy.setExplain(ChineseCode.toSimple(etExplain.getText().toString()));
				cy.setAllusion(ChineseCode.toSimple(etAllusion.getText().toString()));
				cy.setExample(ChineseCode.toSimple(etExample.getText().toString()));
				cy.setStory(ChineseCode.toSimple(etStory.getText().toString()));

				// saveCY returns a count; only a nonzero count shows the success toast. With 0 the
				// keyboard is still hidden and isModify is still set.
				int updated = DBManager.getInstance(EditActivity.this).saveCY(cy);

				Log.d(TAG, "update " + updated);
				if (updated != 0) {
					Toast.makeText(EditActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
				}
				// Any view attached to this window can supply the token; etFirstChar is used here.
				imm.hideSoftInputFromWindow(etFirstChar.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏键盘
				isModify = true;
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a prior save no result is set, so the caller gets the default
				// RESULT_CANCELED.
				if (isModify) {
					Intent intent = new Intent();
					intent.putExtra("cy", cy);
					setResult(RESULT_OK, intent);
				}

				finish();
				overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			}
		});

		// The TW branch converts stored text with toLong for display. Short spell and first char
		// are shown unconverted, and null optional fields become empty strings.
		if (ChineseCode.isTW()) {
			etName.setText(ChineseCode.toLong(cy.getName()));
			etSpell.setText(cy.getSpell() == null ? "" : ChineseCode.toLong(cy.getSpell()));
			etShortSpell.setText(cy.getShortSpell());
			etFirstChar.setText(cy.getFirstChar());
			etSynonym.setText(cy.getSynonym() == null ? "" : ChineseCode.toLong(cy.getSynonym()));
			etAntonym.setText(cy.getAntonym() == null ? "" : ChineseCode.toLong(cy.getAntonym()));
			etAllegorical.setText(cy.getAllegorical() == null ? "" : ChineseCode.toLong(cy.getAllegorical()));
			etRiddles.setText(cy.getRiddles() == null ? "" : ChineseCode.toLong(cy.getRiddles()));
			etUsage.setText(cy.getUsage() == null ? "" : ChineseCode.toLong(cy.getUsage()));
			etEnglish.setText(cy.getEnglish() == null ? "" : ChineseCode.toLong(cy.getEnglish()));
			etExplain.setText(cy.getExplain() == null ? "" : ChineseCode.toLong(cy.getExplain()));
			etAllusion.setText(cy.getAllusion() == null ? "" : ChineseCode.toLong(cy.getAllusion()));
			etExample.setText(cy.getExample() == null ? "" : ChineseCode.toLong(cy.getExample()));
			etStory.setText(cy.getStory() == null ? "" : ChineseCode.toLong(cy.getStory()));
		} else {
			etName.setText(cy.getName());
			etSpell.setText(cy.getSpell() == null ? "" : cy.getSpell());
			etShortSpell.setText(cy.getShortSpell());
			etFirstChar.setText(cy.getFirstChar());
			etSynonym.setText(cy.getSynonym() == null ? "" : cy.getSynonym());
			etAntonym.setText(cy.getAntonym() == null ? "" : cy.getAntonym());
			etAllegorical.setText(cy.getAllegorical() == null ? "" : cy.getAllegorical());
			etRiddles.setText(cy.getRiddles() == null ? "" : cy.getRiddles());
			etUsage.setText(cy.getUsage() == null ? "" : cy.getUsage());
			etEnglish.setText(cy.getEnglish() == null ? "" : cy.getEnglish());
			etExplain.setText(cy.getExplain() == null ? "" : cy.getExplain());
			etAllusion.setText(cy.getAllusion() == null ? "" : cy.getAllusion());
			etExample.setText(cy.getExample() == null ? "" : cy.getExample());
			etStory.setText(cy.getStory() == null ? "" : cy.getStory());
		}

	}

	/**
	 * Checks name, then short spell, then first char, and stops at the first empty one, so at most
	 * one toast is shown per save attempt.
	 */
	private boolean verifyData() {
		if (isEmpty(etName)) {
			etName.setFocusable(true);
			Toast.makeText(this, getText(R.string.cy_name) + getString(R.string.tip0), Toast.LENGTH_SHORT).show();
			return false;
		}

		if (isEmpty(etShortSpell)) {
			etShortSpell.setFocusable(true);
			Toast.makeText(this, getText(R.string.cy_short_spell) + getString(R.string.tip0), Toast.LENGTH_SHORT).show();
			return false;
		}

		if (isEmpty(etFirstChar)) {
			etFirstChar.setFocusable(true);
			Toast.makeText(this, getText(R.string.cy_first_char) + getString(R.string.tip0), Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * Whitespace-only input counts as empty: "  " trims to "".
	 */
	private boolean isEmpty(EditText et) {
		return et.getText() == null || "".equals(et.getText().toString().trim());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike btnBack, this path never calls setResult, so a save is not handed back to the
		// caller this way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();// 返回
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

/*
 * Shows one CY record, passed in the intent extra "cy", as labelled text sized by the "font_size"
 * value in the "config" preferences. The favorite button hands the record to
 * DBManager.addFavorite. The edit button opens EditActivity with the record's id, and a RESULT_OK
 * reply carrying a "cy" extra redraws the text. Both the back button and the back key close the
 * screen with the right-slide animation.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.vv.business.DBManager;
import org.vv.vo.CY;

public class ContentActivity extends AppCompatActivity {
	/**
	 * Request code for the edit screen, matched in onActivityResult.
	 */
	private static final int EDIT_REQUEST_CODE = 291;
	TextView tvContent;
	Button btnBaike, btnEdit, btnFavorite;
	ScrollView svContent;
	CY cy;
	DBManager dbManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		btnFavorite = findViewById(R.id.btn_favorite);
		btnEdit = findViewById(R.id.btn_edit);
		Button btnBack = findViewById(R.id.btn_back);
		dbManager = DBManager.getInstance(this);
		// These listeners are set before cy is read from the intent, which works because they read
		// the field only when clicked.
		btnBack.setOnClickListener(v -> {
			finish();
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});
		btnFavorite.setOnClickListener(v -> {
			// Acts only when the flag is 0, so a second tap does nothing. The flag is set to 1 on
			// the object before it is passed to addFavorite.
			if(cy.getIsFavorite() == 0) {
				cy.setIsFavorite(1);
				dbManager.addFavorite(cy);
				Toast.makeText(this, getText(R.string.add_favorite_tip), Toast.LENGTH_SHORT).show();
			}
		});
		// This is null if the intent has no "cy" extra, and showCY below dereferences it.
		cy = (CY) getIntent().getSerializableExtra("cy");
		svContent = findViewById(R.id.sv_content);
		tvContent = findViewById(R.id.tv_content);
		btnBaike = findViewById(R.id.btn_baike);
		btnBaike.setOnClickListener(v -> {
			Uri uri = Uri.parse("https://wapbaike.baidu.com/item/"+ cy.getName());
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		});
		btnEdit.setOnClickListener(v -> {
			Intent intent = new Intent(this, EditActivity.class);
			intent.putExtra("id",cy.getId());
			startActivityForResult(intent,EDIT_REQUEST_CODE);
			overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
		});
		// With no saved value the text is 18 sp.
		SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
		float fontSize = config.getFloat("font_size", 18);
		tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
		tvContent.setText(showCY(cy));
		// The button is hidden right after its listener is set.
		btnBaike.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the text is redrawn from the returned object. The cy field still holds the record
		// from the launching intent, so later favorite and edit taps use that one.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == EDIT_REQUEST_CODE){
				if(data.hasExtra("cy")) {
					CY cy = (CY) data.getExtras().getSerializable("cy");
					tvContent.setText(showCY(cy));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * For each field that is neither null nor empty, appends a label from string resources, the
	 * value and a newline, in a fixed order. Skipped fields leave no gap. A record with only a
	 * name and a spell yields two lines ending in "\n", and one with no fields yields an empty
	 * string. In the example field, every "~" is replaced by the name.
	 */
	public String showCY(CY cy) {
		StringBuffer sb = new StringBuffer();
		if (cy.getName() != null&&!"".equals( cy.getName())) {
			sb.append(getString(R.string.cy_name));
			sb.append(cy.getName());
			sb.append("\n");
		}
		if (cy.getSpell() != null&&!"".equals( cy.getSpell())) {
			sb.append(getString(R.string.cy_spell));
			sb.append(cy.getSpell());
			sb.append("\n");
		}
		if (cy.getSynonym() != null&&!"".equals( cy.getSynonym())) {
			sb.append(getString(R.string.cy_synonym));
			sb.append(cy.getSynonym());
			sb.append("\n");
		}
		if (cy.getAntonym() != null&& !"".equals( cy.getAntonym())) {
			sb.append(getString(R.string.cy_antonym));
			sb.append(cy.getAntonym());
			sb.append("\n");
		}
		if (cy.getAllegorical() != null&&!"".equals( cy.getAllegorical())) {
			sb.append(getString(R.string.cy_allegorical));
			sb.append(cy.getAllegorical());
			sb.append("\n");
		}
		if (cy.getRiddles() != null&&!"".equals( cy.getRiddles())) {
			sb.append(getString(R.string.cy_riddles));
			sb.append(cy.getRiddles());
			sb.append("\n");
		}
		if (cy.getUsage() != null&&!"".equals( cy.getUsage())) {
			sb.append(getString(R.string.cy_usage));
			sb.append(cy.getUsage());
			sb.append("\n");
		}
		if (cy.getExplain() != null&&!"".equals( cy.getExplain())) {
			sb.append(getString(R.string.cy_explain));
			sb.append(cy.getExplain());
			sb.append("\n");
		}
		if (cy.getAllusion() != null&&!"".equals( cy.getAllusion())) {
			sb.append(getString(R.string.cy_allusion));
			sb.append(cy.getAllusion());
			sb.append("\n");
		}
		if (cy.getExample() != null&&!"".equals( cy.getExample())) {
			sb.append(getString(R.string.cy_example));
			sb.append(cy.getExample().replace("~",cy.getName()));
			sb.append("\n");
		}
		if (cy.getStory() != null&&!"".equals( cy.getStory())) {
			sb.append(getString(R.string.cy_story));
			sb.append(cy.getStory());
			sb.append("\n");
		}
		return sb.toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the quiz screen, repeated back events also close this one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

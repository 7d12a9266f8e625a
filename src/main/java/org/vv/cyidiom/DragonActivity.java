/*
 * Shows the activity_dragon layout and calls DBManager.getInstance(this), ignoring the returned
 * object.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.os.Bundle;

import org.vv.business.DBManager;

public class DragonActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragon);
		DBManager.getInstance(this);
	}
}

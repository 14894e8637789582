/*
 * Builds its whole screen in code: a single TextView with the application label, read through the
 * package manager, at text size 30 and centred, set as the only content view. getObject hands out
 * the class, and _process_globals sets nothing and returns an empty string.
 */
package com.elnerix.answer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * About screen activity: shows the app's name. mostCurrent points at the resumed instance and is
 * cleared in onPause, as in main.
 */
public class about extends Activity {
	public static about mostCurrent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(getApplicationInfo().loadLabel(getPackageManager()));
		name.setTextSize(30);
		name.setGravity(Gravity.CENTER);
		setContentView(name);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}

	public static Class<?> getObject() {
		return about.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}

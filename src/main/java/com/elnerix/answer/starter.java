/*
 * A service that can be started but never bound, because onBind returns null; its _process_globals
 * sets nothing and returns an empty string.
 */
package com.elnerix.answer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The starter service. main starts it once per process through StarterHelper; it holds no process
 * globals of its own.
 */
public class starter extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}

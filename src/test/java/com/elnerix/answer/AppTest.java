package com.elnerix.answer;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each test starts the app in a fresh process: main's statics are set back, every track lasts
 * three minutes (Robolectric decodes no audio), and main is started as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final int DURATION = 180000;
	ActivityController<main> controller;
	main activity;

	@Before
	public void startApp() {
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		main.isFirst = true;
		about.mostCurrent = null;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		idle(1);
	}

	static void idle(double seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}
}

/*
 * Base for every Robolectric test of the player. startApp clears the statics that main and about
 * keep between tests run in one JVM. It also makes each asset's duration reveal its track number,
 * then builds main through create, start and resume. The helpers act through real view events, so
 * main's own listeners and the runtime's event queue run as on a device. idle moves the main
 * looper's clock so timers and posted events fire.
 */
package com.elnerix.answer;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.android.internal.view.menu.MenuItemImpl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts the app in a fresh process: main's statics are set back, every track lasts
 * about three minutes (Robolectric decodes no audio), and main is started as Android starts it. The
 * helpers touch the screen as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Base length in ms; track n reports DURATION + n*1000, so track 1 reads 181000, which the
	 * screen shows as 3:01.
	 */
	static final int DURATION = 180000;
	ActivityController<main> controller;
	main activity;

	@Before
	public void startApp() {
		// Without these resets, the process BA and activity of the previous test would stay in the
		// statics, and isFirst would be left false, so main would start as in a process that is
		// already running.
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		main.isFirst = true;
		about.mostCurrent = null;
		// Track n lasts DURATION + n seconds, which tells the loaded track.
		DataSource.setFileDescriptorTransform((fd, offset) -> Long.toString(offset));
		// Finds the numbered asset whose start offset is the source's key. For 3.mp3 the loop
		// stops at n = 3 and the player reports 183000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			int n = 1;
			while (!source.equals(DataSource.toDataSource(Long.toString(assetOffset(n + ".mp3")))))
				n++;
			return new ShadowMediaPlayer.MediaInfo(DURATION + n * 1000, 0);
		});
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		// One second of idling lets the work main posts while starting run, so each test begins
		// with track 1 playing.
		idle(1);
	}

	static long assetOffset(String name) {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
			return fd.getStartOffset();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	int track() {
		// Inverts the duration rule: 183000 gives (183000 - 180000) / 1000 = 3.
		return (activity._mp.getDuration() - DURATION) / 1000;
	}

	static void idle(double seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	// A tap on the bar at that fraction of its track.
	static void drag(SeekBar bar, float fraction) {
		// Maps the fraction onto the bar's track between its paddings; with width 200 and paddings
		// of 10, 0.5 lands at x = 100. Down and up at the same spot and time make a tap, which the
		// SeekBar reports as a change from the user.
		float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
	}

	// A tap on the action bar item of that title.
	void choose(String title) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				((MenuItemImpl) menu.getItem(i)).invoke();
		idle(0);
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	// The colour of the placeholder image on a view's background tells which image it is.
	static int imageColor(View view) {
		return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(1, 1);
	}

	int streamVolume() {
		return ((AudioManager) activity.getSystemService(AudioManager.class)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}
}

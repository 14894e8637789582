/*
 * Runs as a JUnit test so the app can be tried from the command line. start prints the screen,
 * replays each entry of the taps property, and after each one prints title, times and play state.
 * opened then reports anything that appeared over the player. The ActivityController calls stand
 * in for Android switching between screens, and tap names are looked up among main's fields, so a
 * new view can be tapped by its name.
 */
package com.elnerix.answer;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: AppTest does the host's part and starts main as Android does. This prints what the
 * screen shows, then does what -Dtaps lists, as a user would, and prints the screen again:
 * a view's name in main (btnright, btnleft, btnstop, btnmenu, btexit, btnspkon, btnspkoff,
 * looping, songshare) taps it; row:N taps list row N; seek:P and volume:P tap that bar at P%;
 * wait:S lets S seconds pass; menu:share and menu:ABOUT choose an action bar item; allow and deny
 * answer Android's permission screen; back presses the back key; leave and return go to the home
 * screen and back; rotate makes the screen again, as a rotation does.
 */
public class Launch extends AppTest {
	/**
	 * Non-null while the About screen is in front; a back tap then closes it and brings main back,
	 * instead of reaching main's onKeyDown.
	 */
	ActivityController<about> aboutScreen;
	/**
	 * The last dialog seen, so a box that stays open is printed only once.
	 */
	AlertDialog shownBox;
	/**
	 * Permission names from the latest request; answer replies for every one of them, so allow or
	 * deny must follow a request.
	 */
	String[] requested;

	@Test
	public void start() throws Exception {
		idle(2);
		print();
		String taps = System.getProperty("taps", "");
		// With -Dtaps=btnright,seek:50,wait:2 this runs three taps; each entry splits at ":" into
		// a name and its argument.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
			String[] t = tap.split(":");
			MediaPlayer replaced = null;
			if (t[0].equals("row"))
				tapRow(activity._lvt.getObject(), Integer.parseInt(t[1]));
			else if (t[0].equals("seek"))
				drag(activity._barposition.getObject(), Float.parseFloat(t[1]) / 100);
			else if (t[0].equals("volume"))
				drag(activity._barvolume.getObject(), Float.parseFloat(t[1]) / 100);
			else if (t[0].equals("wait"))
				idle(Double.parseDouble(t[1]));
			else if (t[0].equals("menu"))
				choose(t[1]);
			else if (t[0].equals("allow") || t[0].equals("deny"))
				answer(t[0].equals("allow"));
			else if (t[0].equals("back") && aboutScreen != null) {
				aboutScreen.pause().stop().destroy();
				aboutScreen = null;
				controller.restart().start().resume();
			} else if (t[0].equals("back"))
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			else if (t[0].equals("leave"))
				controller.pause().stop();
			else if (t[0].equals("return"))
				controller.restart().start().resume();
			else if (t[0].equals("rotate")) {
				replaced = activity._mp.getObject();
				// recreate destroys main and builds a new instance, as a rotation does, so
				// activity must be read again.
				controller.recreate();
				activity = controller.get();
				idle(0.1);
			} else
				((View) ((AbsObjectWrapper<?>) main.class.getField("_" + t[0]).get(main.mostCurrent)).getObject()).performClick();
			idle(0);
			System.out.println("> " + tap + ": " + activity._lbl.getText() + ", " + activity._lblposition.getText() + " / "
					+ activity._barvalue.getText() + ", " + (activity._mp.IsPlaying() ? "playing" : "not playing"));
			if (replaced != null)
				System.out.println("  the screen was made again; its old player: " + shadowOf(replaced).getState());
			opened();
		}
		if (!taps.isEmpty())
			print();
	}

	// Tells what opened over the player, as Android would show it.
	void opened() {
		// A screen that has called finish but is not yet destroyed is taken through pause, stop
		// and destroy, as Android does after back.
		if (activity.isFinishing() && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
			System.out.println("  the player screen closed");
		}
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		if (box != null && box.isShowing() && box != shownBox)
			System.out.println("  message box: " + shadowOf(box).getMessage());
		shownBox = box;
		// Drains every activity started since the last tap, in the order main started them.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
				requested = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
				// The permission screen covers main, so main stays paused until answer resumes it.
				controller.pause();
				System.out.println("  Android asks for " + String.join(", ", requested));
			} else if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
				Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
				System.out.println("  chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\" sends "
						+ send.getType() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM));
			} else {
				// Any other started activity is taken as the About screen: main is stopped, and
				// About is built from the same intent.
				controller.pause().stop();
				aboutScreen = Robolectric.buildActivity(about.class, intent).setup();
				// The About screen's only view is the TextView it set as its content.
				View content = ((ViewGroup) aboutScreen.get().findViewById(android.R.id.content)).getChildAt(0);
				System.out.println("  the About screen shows \"" + ((TextView) content).getText()
						+ "\"; a screen of the app is visible: " + main.isAnyActivityVisible());
			}
		}
	}

	void answer(boolean allow) {
		int[] results = new int[requested.length];
		for (int i = 0; i < requested.length; i++)
			results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		if (allow)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);
		// Request code 1, as the tests use; main is then resumed because the permission screen had
		// paused it.
		activity.onRequestPermissionsResult(1, requested, results);
		controller.resume();
	}

	void print() {
		main m = activity;
		System.out.println("title: " + m._lbl.getText());
		System.out.println("position: " + m._lblposition.getText() + " / duration: " + m._barvalue.getText());
		System.out.println("position bar: " + m._barposition.getValue() + ", volume bar: " + m._barvolume.getValue()
				+ ", music stream volume: " + streamVolume());
		ListView list = m._lvt.getObject();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Child 1 of a row holds the artist and child 2 the numbered title, as
			// PlayerScreenTest checks.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			System.out.println("row " + i + ": " + ((TextView) row.getChildAt(1)).getText() + " | "
					+ ((TextView) row.getChildAt(2)).getText());
		}
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("action bar: " + menu.getItem(i).getTitle());
		System.out.println("list panel visible: " + (m._panel1.getObject().getVisibility() == View.VISIBLE));
		System.out.println("playing: " + m._mp.IsPlaying() + (m._mp.getObject().isLooping() ? ", repeating" : ""));
	}
}

/*
 * Covers the action bar items, the permission handling around sharing, and main's behaviour when
 * paused, resumed, closed with back, started a second time or recreated. Started activities are
 * read from Robolectric's queue in the order main started them. Permission answers are given by
 * calling onRequestPermissionsResult directly. Lines logged under the B4A tag show which lifecycle
 * path main took.
 */
package com.elnerix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.internal.view.menu.MenuItemImpl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.BA;

public class ShareAndLifecycleTest extends AppTest {
	static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE, READ = Manifest.permission.READ_EXTERNAL_STORAGE;
	static final int GRANTED = PackageManager.PERMISSION_GRANTED, DENIED = PackageManager.PERMISSION_DENIED;

	// The last activity started is Android's permission screen, for these permissions.
	void requested(String... permissions) {
		// getNextStartedActivity removes the intent it returns, so requested and sent consume the
		// queue in order, and a later null proves nothing more was started.
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
		assertTrue(java.util.Arrays.equals(permissions, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
	}

	// The last activity started is the chooser, with the title and the file of what it sends.
	void sent(String title, String type, File file) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(type, send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	boolean messageBoxShows() {
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		return box != null && box.isShowing() && shadowOf(box).getMessage().toString().equals("Permission Error");
	}

	boolean logged(String message) {
		// main's lifecycle lines are found under the tag that BA.LogInfo writes to.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			if (item.msg.equals(message))
				return true;
		return false;
	}

	@Test
	public void theActionBarHoldsShareAndAboutAsActions() {
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < 2; i++) {
			// Both items request action buttons and carry icons, so they sit in the action bar
			// rather than the overflow menu.
			assertTrue(((MenuItemImpl) menu.getItem(i)).requestsActionButton());
			assertTrue(menu.getItem(i).getIcon() != null);
		}
	}

	@Test
	public void aboutOpensItsScreen() {
		choose("ABOUT");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(about.class.getName(), intent.getComponent().getClassName());
		// main is paused as Android does when About covers it; isAnyActivityVisible still holds
		// because About is now resumed.
		controller.pause();
		about screen = Robolectric.buildActivity(about.class, intent).setup().get();
		assertSame(screen, about.mostCurrent);
		assertTrue(main.isAnyActivityVisible());
		assertEquals("Answer", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}

	@Test
	public void sharingTheAppAsksForStorageThenSendsTheApk() {
		// With WRITE already granted, share sends the APK at once and only then asks for READ;
		// nothing else follows.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
		choose("share");
		assertFalse(messageBoxShows());
		sent("Share this Apk", "application/vnd.android.package-archive", new File(activity.getApplicationInfo().sourceDir));
		requested(READ);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aDeniedFirstResultShowsTheMessageBoxAndStillSharesOnce() {
		// One event a permission, in order, raised from the main thread's queue: the first,
		// denied, resumes the sub; the grant after it resumes nothing.
		choose("share");
		requested(WRITE);
		activity.onRequestPermissionsResult(1, new String[] { WRITE, READ }, new int[] { DENIED, GRANTED });
		// The results travel through the main thread's queue, so nothing happens until idle runs
		// them.
		assertNull(shadowOf(activity).getNextStartedActivity());
		idle(0);
		assertTrue(messageBoxShows());
		// Despite the denial the APK is still shared, and only once.
		sent("Share this Apk", "application/vnd.android.package-archive", new File(activity.getApplicationInfo().sourceDir));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void sharingTheSongCopiesTheTrackAndSendsIt() throws Exception {
		// Moves to track 2, so the copy must be 2.mp3.
		activity._btnright.getObject().performClick();
		activity._songshare.getObject().performClick();
		requested(WRITE);
		// With main paused, the granted result is held by the runtime until resume, so no chooser
		// can appear before it.
		controller.pause();
		activity.onRequestPermissionsResult(1, new String[] { WRITE }, new int[] { GRANTED });
		idle(0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		controller.resume();
		idle(0);
		// The song is copied to the root of external storage under its asset name and sent from
		// there.
		File copy = new File(Environment.getExternalStorageDirectory(), "2.mp3");
		sent("Share This Song", "audio/mpeg", copy);
		try (InputStream asset = activity.getAssets().open("2.mp3")) {
			assertTrue(java.util.Arrays.equals(asset.readAllBytes(), Files.readAllBytes(copy.toPath())));
		}
	}

	@Test
	public void leavingPausesTheTimersAndComingBackPlaysAgain() throws Exception {
		choose("share");
		// A denied WRITE raises the message box, which the pause below must dismiss.
		activity.onRequestPermissionsResult(1, new String[] { WRITE }, new int[] { DENIED });
		idle(0);
		int position = activity._mp.getPosition();
		controller.pause();
		// A pause while the screen stays alive logs UserClosed = false.
		assertTrue(logged("** Activity (main) Pause, UserClosed = false **"));
		assertFalse(messageBoxShows());
		// A marker text shows whether timer1 writes while paused. It is still there after 3 s, and
		// right after resume, until idle runs the first tick, while the player has kept playing
		// throughout.
		activity._lblposition.setText("away");
		idle(3);
		assertEquals("away", activity._lblposition.getText());
		controller.resume();
		assertEquals("away", activity._lblposition.getText());
		idle(0);
		assertTrue(activity._mp.getPosition() >= position + 3000);
		assertEquals(main._converttotimeformat(activity._mp.getPosition()), activity._lblposition.getText());

		// Paused by the user, then left and resumed: play is off at resume itself but starts once
		// the posted work runs.
		activity._btnstop.getObject().performClick();
		controller.pause();
		controller.resume();
		assertFalse(activity._mp.IsPlaying());
		idle(0);
		assertTrue(activity._mp.IsPlaying());
	}

	@Test
	public void backClosesTheScreenAndOtherKeysGoOnToAndroid() {
		// Keys other than back return false, so Android handles them.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());
		// Back is consumed at once, but the finish is posted and takes effect only after idle.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		idle(0);
		assertTrue(activity.isFinishing());
		controller.pause();
		// A pause after that finish logs UserClosed = true.
		assertTrue(logged("** Activity (main) Pause, UserClosed = true **"));
	}

	@Test
	public void aSecondMainKeepsTheProcessAndFinishesThePausedOne() {
		// A second main, built while the first is paused, reuses the process BA, finishes the
		// paused one, takes mostCurrent, gets views of its own and logs isFirst = false.
		BA processBA = main.processBA;
		controller.pause();
		main second = Robolectric.buildActivity(main.class).setup().get();
		idle(1);
		assertTrue(activity.isFinishing());
		assertSame(processBA, main.processBA);
		assertSame(second, main.mostCurrent);
		assertNotSame(activity._lbl, second._lbl);
		assertTrue(logged("** Activity (main) Create, isFirst = false **"));
		assertTrue(second._mp.IsPlaying());
	}

	@Test
	public void aRecreatedScreenReleasesTheOldPlayer() {
		MediaPlayer old = activity._mp.getObject();
		controller.recreate();
		activity = controller.get();
		idle(1);
		// The destroyed instance's player is released and reaches END, while the new instance
		// plays.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
		assertTrue(activity._mp.IsPlaying());
	}
}

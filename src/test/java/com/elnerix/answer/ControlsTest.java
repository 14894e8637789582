/*
 * Drives the player's controls with real clicks, row taps and drags, and checks the player and the
 * labels afterwards. Tracks are told apart by the durations set up in AppTest, and images by the
 * pixel colour of their placeholders. The two timers run by stepping the main looper's clock:
 * timer1 writes the position, bar and time label. timer2 moves on once the position label equals
 * the duration label and repeat is off.
 */
package com.elnerix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

public class ControlsTest extends AppTest {
	/**
	 * Pixel colours that imageColor reads off each image: play and pause for btnstop, repeat-one
	 * and repeat-all for looping.
	 */
	static final int PLAY = 0xff00897b, PAUSE = 0xffef6c00, REPEAT_ONE = 0xffd81b60, REPEAT_ALL = 0xff3949ab;

	/**
	 * A track counts as loaded when its duration gives n, it is playing, and the title shows "n."
	 * with the file extension dropped.
	 */
	void assertTrack(int n) {
		assertEquals(n, track());
		assertTrue(activity._mp.IsPlaying());
		String title = activity._lbl.getText();
		assertTrue(title, title.startsWith(n + ".") && !title.endsWith(".mp3"));
	}

	@Test
	public void playPauseSwapsTheButtonAndTimer1ShowsTheTimes() throws Exception {
		activity._btnstop.getObject().performClick();
		idle(1);
		assertFalse(activity._mp.IsPlaying());
		assertEquals(PLAY, imageColor(activity._btnstop.getObject()));

		activity._btnstop.getObject().performClick();
		idle(1);
		assertTrue(activity._mp.IsPlaying());
		assertEquals(PAUSE, imageColor(activity._btnstop.getObject()));
		int position = activity._mp.getPosition(), duration = activity._mp.getDuration();
		// The bar holds whole percent by integer division: 90500 of 181000 gives 50.
		assertEquals(position * 100 / duration, activity._barposition.getValue());
		assertEquals(main._converttotimeformat(position), activity._lblposition.getText());
		assertEquals("3:01", activity._barvalue.getText());
	}

	@Test
	public void timeFormatRoundsToWholeSeconds() throws Exception {
		// Seconds are rounded, not cut: 125.4 s gives 2:05, 59.6 s carries over to 1:00, 0.499 s
		// stays 0:00, and minutes are not capped at 59.
		assertEquals("2:05", main._converttotimeformat(125400));
		assertEquals("1:00", main._converttotimeformat(59600));
		assertEquals("0:00", main._converttotimeformat(499));
		assertEquals("10:00", main._converttotimeformat(600000));
	}

	@Test
	public void nextPlaysTheNextTrackAndWrapsAfterTen() {
		activity._btnright.getObject().performClick();
		assertTrack(2);
		// Eight more clicks step from 2 to 10; the next click wraps to 1, and left from 1 wraps
		// back to 10.
		for (int n = 3; n <= 10; n++)
			activity._btnright.getObject().performClick();
		assertTrack(10);
		activity._btnright.getObject().performClick();
		assertTrack(1);
		activity._btnleft.getObject().performClick();
		assertTrack(10);
	}

	@Test
	public void previousWrapsFromOneToTen() {
		activity._btnleft.getObject().performClick();
		assertTrack(10);
		activity._btnleft.getObject().performClick();
		assertTrack(9);
	}

	@Test
	public void theListPicksATrack() {
		// Every control that the list panel replaces; opening the panel hides them all, and
		// picking a row or btexit brings them all back.
		View[] controls = { activity._btnleft.getObject(), activity._btnmenu.getObject(), activity._btnright.getObject(),
				activity._btnstop.getObject(), activity._looping.getObject(), activity._btnspkon.getObject(),
				activity._btnspkoff.getObject(), activity._songshare.getObject() };
		activity._btnmenu.getObject().performClick();
		assertEquals(View.VISIBLE, activity._panel1.getObject().getVisibility());
		for (View control : controls)
			assertEquals(View.GONE, control.getVisibility());

		// Rows count from 0, so row 6 plays track 7 and closes the panel.
		tapRow(activity._lvt.getObject(), 6);
		assertTrack(7);
		assertEquals(View.GONE, activity._panel1.getObject().getVisibility());
		for (View control : controls)
			assertEquals(View.VISIBLE, control.getVisibility());

		activity._btnmenu.getObject().performClick();
		// btexit only closes the panel; the track neither changes nor stops.
		activity._btexit.getObject().performClick();
		assertEquals(View.GONE, activity._panel1.getObject().getVisibility());
		for (View control : controls)
			assertEquals(View.VISIBLE, control.getVisibility());
		assertTrack(7);
	}

	@Test
	public void aUsersDragSeeksAndPlays() {
		// Pausing first shows that a drag by the user also starts play again.
		activity._btnstop.getObject().performClick();
		drag(activity._barposition.getObject(), 0.5f);
		assertTrue(activity._mp.IsPlaying());
		// Half of track 1's 181000 ms is 90500; 90.5 s rounds up to 1:31, and the bar reads 50.
		assertEquals(90500, activity._mp.getPosition());
		assertEquals("1:31", activity._lblposition.getText());
		assertEquals(50, activity._barposition.getValue());
	}

	@Test
	public void theTimersOwnChangesDoNotSeek() {
		activity._btnstop.getObject().performClick();
		int position = activity._mp.getPosition();
		// A setValue from code is not from the user, so the player neither seeks nor resumes.
		activity._barposition.setValue(80);
		idle(0);
		assertEquals(position, activity._mp.getPosition());
		assertFalse(activity._mp.IsPlaying());
	}

	@Test
	public void volumeSetsTheStreamAndTheGain() {
		drag(activity._barvolume.getObject(), 0.1f);
		// At 10% the music stream reads 10, and both player channels get gain 0.1.
		assertEquals(10, streamVolume());
		assertEquals(0.1f, shadowOf(activity._mp.getObject()).getLeftVolume(), 0.001f);
		assertEquals(0.1f, shadowOf(activity._mp.getObject()).getRightVolume(), 0.001f);
	}

	@Test
	public void speakerOffAndOn() {
		activity._btnspkoff.getObject().performClick();
		assertEquals(0, streamVolume());
		assertEquals(0, activity._barvolume.getValue());
		activity._btnspkon.getObject().performClick();
		// Speaker on sets the stream to 15 and the bar to 100, while speaker off sets both to 0.
		assertEquals(15, streamVolume());
		assertEquals(100, activity._barvolume.getValue());
	}

	@Test
	public void repeatLoopsTheTrackAndSwapsItsImage() {
		activity._looping.getObject().performClick();
		idle(1);
		assertTrue(activity._mp.getObject().isLooping());
		assertEquals(REPEAT_ONE, imageColor(activity._looping.getObject()));
		activity._looping.getObject().performClick();
		idle(1);
		assertFalse(activity._mp.getObject().isLooping());
		assertEquals(REPEAT_ALL, imageColor(activity._looping.getObject()));
	}

	@Test
	public void theNextTrackFollowsWhenThePositionReadsTheDuration() {
		// The labels match only when a timer1 tick falls in the track's last half second: the
		// drag comes 0.6 s after a tick, to 99% (179190 ms), so a tick reads 180590 ms, "3:01".
		String first = activity._lblposition.getText();
		// Waits for timer1 to change the label, which puts the clock just after a tick, so the 0.6
		// s offset above holds.
		while (activity._lblposition.getText().equals(first))
			idle(0.05);
		idle(0.6);
		drag(activity._barposition.getObject(), 0.99f);
		idle(3);
		assertTrack(2);
	}

	@Test
	public void timer2AdvancesOnlyWhenUncheckedAndTheLabelsMatch() {
		// Pausing first leaves the hand-written label for timer2 to read. "3:01" equals track 1's
		// duration, so timer2 loads and plays track 2.
		activity._btnstop.getObject().performClick();
		idle(1);
		activity._lblposition.setText("3:01");
		idle(1);
		assertTrack(2);

		// With repeat on, "3:02" equals track 2's duration, yet timer2 stays on the track and the
		// player stays paused.
		activity._looping.getObject().performClick();
		activity._btnstop.getObject().performClick();
		idle(1);
		activity._lblposition.setText("3:02");
		idle(1);
		assertEquals(2, track());
		assertFalse(activity._mp.IsPlaying());

		// After track 10 comes track 1.
		activity._looping.getObject().performClick();
		// Left twice goes 2, 1, 10; "3:10" is track 10's duration, so timer2 wraps to track 1.
		activity._btnleft.getObject().performClick();
		activity._btnleft.getObject().performClick();
		activity._btnstop.getObject().performClick();
		idle(1);
		activity._lblposition.setText("3:10");
		idle(1);
		assertTrack(1);
	}
}

/*
 * Checks the screen as it first opens: track 1 playing under its numbered title, a ten-row list,
 * the two action bar items, the list panel hidden, and the title label placed by percentages of
 * the layout.
 */
package com.elnerix.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class PlayerScreenTest extends AppTest {
	@Test
	public void theScreenOpensOnTrackOne() {
		assertEquals("1.\u1016\u102d\u1010\u1039\u1005\u102c", activity._lbl.getText());
		assertTrue(activity._mp.IsPlaying());

		ListView list = activity._lvt.getObject();
		assertEquals(10, list.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			// Every row shows the same artist line; only the numbered title changes.
			assertEquals("Answer-Yaw Yazt & Yawana", ((TextView) row.getChildAt(1)).getText().toString());
			assertTrue(((TextView) row.getChildAt(2)).getText().toString().startsWith((i + 1) + "."));
		}
		assertEquals("5.Broken Family", ((TextView) ((ViewGroup) list.getAdapter().getView(4, null, list)).getChildAt(2)).getText().toString());

		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals(2, menu.size());
		assertEquals("share", menu.getItem(0).getTitle().toString());
		assertEquals("ABOUT", menu.getItem(1).getTitle().toString());
		assertEquals(View.GONE, activity._panel1.getObject().getVisibility());

		int w = activity.layout.getWidth(), h = activity.layout.getHeight();
		View lbl = activity._lbl.getObject();
		// Positions are percentages of the layout, cut to int: with w = 480, left is 4 and width
		// is 470.
		assertEquals((int) (w * 1f / 100), lbl.getLeft());
		assertEquals((int) (h * 11f / 100), lbl.getTop());
		assertEquals((int) (w * 98f / 100), lbl.getWidth());
		assertEquals((int) (h * 8f / 100), lbl.getHeight());
	}
}

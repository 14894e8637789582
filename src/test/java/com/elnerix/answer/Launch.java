package com.elnerix.answer;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import anywheresoftware.b4a.AbsObjectWrapper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: AppTest does the host's part and starts main as Android does. This prints what the
 * screen shows, then does what -Dtaps lists, as a user would, and prints the screen again:
 * a view's name in main (btnright, btnleft, btnstop, btnmenu, btexit, btnspkon, btnspkoff,
 * looping, songshare) taps it; row:N taps list row N; seek:P and volume:P tap that bar at P%;
 * wait:S lets S seconds pass.
 */
public class Launch extends AppTest {
	@Test
	public void start() throws Exception {
		idle(2);
		print();
		String taps = System.getProperty("taps", "");
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
			String[] t = tap.split(":");
			if (t[0].equals("row"))
				tapRow(activity._lvt.getObject(), Integer.parseInt(t[1]));
			else if (t[0].equals("seek"))
				drag(activity._barposition.getObject(), Float.parseFloat(t[1]) / 100);
			else if (t[0].equals("volume"))
				drag(activity._barvolume.getObject(), Float.parseFloat(t[1]) / 100);
			else if (t[0].equals("wait"))
				idle(Double.parseDouble(t[1]));
			else
				((View) ((AbsObjectWrapper<?>) main.class.getField("_" + t[0]).get(main.mostCurrent)).getObject()).performClick();
			idle(0);
			main m = main.mostCurrent;
			System.out.println("> " + tap + ": " + m._lbl.getText() + ", " + m._lblposition.getText() + " / "
					+ m._barvalue.getText() + ", " + (m._mp.IsPlaying() ? "playing" : "not playing"));
		}
		if (!taps.isEmpty())
			print();
	}

	void print() {
		main m = main.mostCurrent;
		System.out.println("title: " + m._lbl.getText());
		System.out.println("position: " + m._lblposition.getText() + " / duration: " + m._barvalue.getText());
		System.out.println("position bar: " + m._barposition.getValue() + ", volume bar: " + m._barvolume.getValue()
				+ ", music stream volume: " + streamVolume());
		ListView list = m._lvt.getObject();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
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

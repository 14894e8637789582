package com.elnerix.answer;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part (a duration for each track, as Robolectric decodes no audio),
 * starts main as Android does, lets it run a few seconds and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		print(activity);
	}

	static void print(main activity) {
		main m = main.mostCurrent;
		System.out.println("title: " + m._lbl.getText());
		System.out.println("position: " + m._lblposition.getText() + " / duration: " + m._barvalue.getText());
		System.out.println("position bar: " + m._barposition.getValue() + ", volume bar: " + m._barvolume.getValue());
		ListView list = m._lvt.getObject();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			System.out.println("row " + i + ": " + ((TextView) row.getChildAt(1)).getText() + " | " + ((TextView) row.getChildAt(2)).getText());
		}
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; menu != null && i < menu.size(); i++)
			System.out.println("action bar: " + menu.getItem(i).getTitle());
		System.out.println("list panel visible: " + (m._panel1.getObject().getVisibility() == View.VISIBLE));
		System.out.println("playing: " + m._mp.IsPlaying());
	}
}

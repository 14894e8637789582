package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's runtime: a seek bar from 0 to 100 that raises <eventName>_valuechanged with
 * the value and whether the user changed it.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new SeekBar(ba.context));
		getObject().setMax(100);
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				SeekBarWrapper.this.ba.raiseEvent(bar, SeekBarWrapper.this.eventName + "_valuechanged", progress, fromUser);
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}

	public int getValue() {
		return getObject().getProgress();
	}
}

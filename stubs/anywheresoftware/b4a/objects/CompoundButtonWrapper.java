package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's runtime: buttons with a checked state.
 */
public class CompoundButtonWrapper {
	/** A toggle button that raises <eventName>_checkedchange with the new state. */
	public static class ToggleButtonWrapper extends ViewWrapper<ToggleButton> {
		public void Initialize(BA ba, String eventName) {
			innerInitialize(ba, eventName, new ToggleButton(ba.context));
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					ToggleButtonWrapper.this.ba.raiseEvent(button, ToggleButtonWrapper.this.eventName + "_checkedchange", checked);
				}
			});
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}

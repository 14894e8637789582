package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's runtime: a button that raises <eventName>_click.
 */
public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new Button(ba.context));
		// Only _click; B4A's Button also raises _down, _up.
		getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ButtonWrapper.this.ba.raiseEvent(v, ButtonWrapper.this.eventName + "_click");
			}
		});
	}
}

package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for B4A's runtime: the open message box, which the activity dismisses when it pauses.
 */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;

	// Shows a message box with an OK button. Unlike B4A's own, it does not block the caller.
	public static void msgbox(Context context, CharSequence message, CharSequence title) {
		visible = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	// Dismisses the open message box, if any. The flag is the caller's and changes nothing here.
	public static void dismiss(boolean now) {
		isDismissing = true;
		if (visible != null && visible.isShowing())
			visible.dismiss();
		visible = null;
	}
}

package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's runtime: asks for dangerous permissions. Each answer comes back as the event
 * activity_permissionresult (permission, granted): at once for a granted one, from the activity's
 * onRequestPermissionsResult for a requested one.
 */
public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
					new Object[] { permission, true });
		else
			ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[] { permission }, 1);
	}
}

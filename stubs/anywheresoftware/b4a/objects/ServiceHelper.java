package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's runtime: starts the app's starter service.
 */
public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		/**
		 * Starts the starter service once per process, from the first activity that asks. It
		 * returns true: the caller posts its layout waiter itself. isService is false from an
		 * activity and changes nothing here.
		 */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean isService) {
			if (!started) {
				started = true;
				ba.context.startService(new Intent().setClassName(ba.context, ba.context.getPackageName() + ".starter"));
			}
			return true;
		}
	}
}

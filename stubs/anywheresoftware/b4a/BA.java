package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for B4A's runtime: runs a module's subs for its events. A module's process BA holds the
 * state that its activity BAs share: the subs, the paused flag, the events held while paused and
 * the subs waiting for an event.
 */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** The application's context, for the parts that are called without a BA. */
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused = true;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		public final HashMap<String, ResumableSub> waitFors = new HashMap<String, ResumableSub>();
		final ArrayList<Runnable> heldDuringPause = new ArrayList<Runnable>();
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	// Each static method named _name is the sub for the event "name".
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
		if (value)
			return;
		ArrayList<Runnable> held = new ArrayList<Runnable>(sharedProcessBA.heldDuringPause);
		sharedProcessBA.heldDuringPause.clear();
		for (Runnable r : held)
			r.run();
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Runs the sub of the event and returns its result. A sub waiting for the event through WaitFor
	 * is resumed instead, once. While the activity is paused only events allowed during pause run.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		event = event.toLowerCase(cul);
		if (sharedProcessBA.isActivityPaused && !allowDuringPause)
			return null;
		try {
			ResumableSub waiting = sharedProcessBA.waitFors.remove(event);
			if (waiting != null) {
				waiting.resume(this, params);
				return null;
			}
			Method sub = sharedProcessBA.subs.get(event);
			if (sub == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Raises the event from the main thread's queue, after the current UI callback returns.
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	// Raises the event on the main thread. One that arrives while the activity is paused is held
	// until it resumes.
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				if (sharedProcessBA.isActivityPaused)
					sharedProcessBA.heldDuringPause.add(this);
				else
					raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	// A hook is a sub of the hook's name; it takes over when it returns true.
	public boolean runHook(String name, Object target, Object[] args) {
		if (!subExists(name))
			return false;
		return Boolean.TRUE.equals(raiseEvent2(target, true, name, false, args));
	}

	// No part of this app starts an activity for a result, so no receiver waits for one here.
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	// The app runs as a release build, never in B4A's debugging shell.
	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Fixed false in this stub; B4A's runtime returns the shell-mode flag of the BA's process
		// BA.
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}
}

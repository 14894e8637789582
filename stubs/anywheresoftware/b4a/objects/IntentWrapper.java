package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's runtime: an Intent, as a library hands it back.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
}

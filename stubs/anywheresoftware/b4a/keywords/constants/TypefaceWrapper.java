package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's runtime: a Typeface.
 */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
}

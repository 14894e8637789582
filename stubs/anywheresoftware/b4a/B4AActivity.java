package anywheresoftware.b4a;

/**
 * Stand-in for B4A's runtime: the activity that takes the menu items added by ActivityWrapper.AddMenuItem3.
 */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}

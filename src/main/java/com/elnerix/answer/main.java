/*
 * Runs a ten-track audio player screen. It builds its views in code, loads track files named
 * "<n>.mp3" from assets into a media player, and keeps the title label, seek bars and time labels
 * in step with playback. Android lifecycle callbacks are forwarded to the BA runtime, which raises
 * named events such as activity_create, activity_resume and "<view>_click" that reach the static
 * underscore-prefixed methods below. Creation happens in two steps: onCreate installs an empty
 * layout and posts WaitForLayout, which polls until the layout has a width and only then calls
 * afterFirstLayout, where the globals are set up and activity_create runs. State is shared through
 * static fields (mostCurrent, processBA, _num, the two timers), and the handlers reach views
 * through mostCurrent, so they act on whichever instance is current.
 */
package com.elnerix.answer;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Android activity that also implements B4AActivity so the runtime can hand it menu items. Static
 * fields outlive any one instance, while the fields below are per instance and are rebuilt on each
 * creation.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance that was most recently created or resumed. onCreate and onResume set it and onPause
	 * clears it. WaitForLayout, ResumeMessage and every handler that touches views read it, and
	 * stale instances compare themselves against it to stop early.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has been measured and reset in onCreate, so each new
	 * instance waits for its own layout and a repeated poll cannot run the setup twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed to activity_create
	 * as the first-run flag and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-level globals of main, starter and about are
     * set up once per process, not on every activity creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. It is created by the first onCreate that finds it null and is
	 * kept across activity recreation, so events, hooks and timers outlive single instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object bound to this instance's layout. It stays null until
	 * afterFirstLayout runs, and onResume relies on that to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items handed over by addMenuItem, in insertion order. The list is created on the first add
     * and is turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance so only one stays alive, and being weak it does not keep the old instance in
     * memory.
     */
    public static WeakReference<Activity> previousOne;

	
	/**
	 * Creates or reuses the process runtime, installs an empty layout and defers the rest of
	 * creation until the layout has a size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else so that the layout poll and later callbacks target this
		// instance rather than an older one.
		mostCurrent = this;
        // On the first creation in the process the runtime is built here. On later creations an
        // older instance that paused without finishing may still exist, and it is finished in the
        // branch below.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.elnerix.answer", "com.elnerix.answer.main");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is stored as the layout scale so later sizing works in
	        // device-independent units.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this stops an instance from finishing itself when the weak
			// reference still points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag, once the views and
        // globals exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the shared link to the previous instance's activityBA. afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the WaitForLayout posted for this instance does the setup again instead of
		// seeing the previous instance's flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper decides whether the layout poll can begin now. Only when it returns
        // true is the poll posted here, with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Second half of creation, run by WaitForLayout once the layout has a width. It builds the
	 * per-instance runtime, sets up globals, raises activity_create and then the first resume.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished does nothing, so its views
        // never get built over the newer instance's.
        if (this != mostCurrent)
			return;
		// Needs the measured layout, which is why it is built here and not in onCreate.
		activityBA = new BA(this, layout, processBA, "com.elnerix.answer", "com.elnerix.answer.main");
        // Shares this instance's activityBA through a weak reference so process-level code can
        // reach it without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// Restarts view id numbering for the views that activity_create is about to add.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		// The "activity" prefix is what makes events such as activity_create, activity_keypress
		// and activity_pause reach the matching subs.
		_activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events raised only when the runtime reports shell mode. SHELL is raised once, on
        // the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.elnerix.answer.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first because activity_create initializes _timer1 and _timer2,
        // which _process_globals creates. The instance globals follow because activity_create uses
        // the views, player and font that _globals builds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with the first-run flag, then clears the flag so later creations
        // report false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may lead to the instance being paused or replaced, which changes
		// mostCurrent. The resume steps are then skipped for this instance.
		if (this != mostCurrent)
			return;
        // The first resume is raised here, because onResume skips posting ResumeMessage while
        // activityBA is still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt, so the items added during
        // activity_create show up. Reflection is used, and any failure is printed rather than
        // thrown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	        try {
	            java.lang.reflect.Method m = Activity.class.getMethod("invalidateOptionsMenu");
	            m.invoke(this,(Object[]) null);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
    	}
	}

	/**
	 * Called by the runtime when code adds a menu item. The item is only stored; it becomes
	 * visible when the options menu is created or rebuilt.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems unless a hook takes over, and returns whether a menu
	 * should be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and do not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// No item was ever added, so false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Items are added in the order they were stored, each under its title, with an icon
			// when the item has a drawable.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        // Items flagged for the bar are shown as actions when there is room.
                        // Everything else goes to the overflow menu.
                        if (bmi.addToBar) {
				            java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				            m.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
			// The event name is lowercased with the runtime's culture, and the listener raises
			// "<name>_click". For example, the item added as "share" raises share_click, which
			// reaches _share_click, and "about" reaches _about_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises activity_actionbarhomeclick and is consumed. Every other item goes to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets the hook adjust the menu but returns true whatever the hook does, so the menu is shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards the start callback to any registered onstart hook after the framework call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Forwards the stop callback to any registered onstop hook after the framework call.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * Raises activity_windowfocuschanged with the new focus state, but only when a handler for it
  * exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Listener for a single menu item. It raises "<eventName>_click" from the UI thread with the
	 * item title as sender, and returns true so Android treats the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives StartActivity calls a handle on this activity's class, in the same way about.getObject
     * is used by _about_click.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached result of looking up the activity_keypress handler. null means not looked up yet, and
     * the lookup happens on the first key press.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching for the activity_keyup handler.
     */
    private Boolean onKeyUpSubExist = null;
	/**
	 * Key-down handling: a hook gets first chance, then activity_keypress if it exists, then the
	 * framework default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the handler runs from a
            // posted runnable, after onKeyDown has returned. Any finish then happens from that
            // runnable.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled inline. If the handler neither consumes the key nor it is
				// the back key, the framework default runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code. kc is set before the instance is posted and is read
     * in run.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        // Raises Activity_KeyPress; an unhandled back key closes the activity.
        public boolean runDirectly(int keyCode) {
            // A null result counts as handled. Because _activity_keypress returns false, a back
            // press reaches the finish below: keyCode BACK, result false, finish, return true.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
	/**
	 * Key-up handling: a hook first, then activity_keyup if it exists. A null or true result
	 * consumes the key, and anything else goes to the framework.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls return it, then passes it to the onnewintent
	 * hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause and marks the runtime paused, but only for the current, fully created
     * instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // An instance whose creation never finished, or one that is no longer current, skips the
        // pause event so it is not reported twice.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs for this
        // instance stop early.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// This instance is gone, so there is nothing left for the next onCreate to finish.
		previousOne = null;
		// The player belongs to this instance and stops with it, so a new instance never plays over it.
		if (_mp != null)
			_mp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and, once creation has finished, posts the resume event
     * instead of raising it inline.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting lets the framework finish resuming before activity_resume runs. The first
        	// resume is raised by afterFirstLayout instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume for one instance. It holds the instance weakly so a pending message does not
     * keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// The instance may have been paused or replaced between posting and running. In that
			// case no resume is raised.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again after the runtime flag and log call, so the event only goes to an
            // instance that is still current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The runtime handles the result first. The hook then gets the request and result codes, but
	 * not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, _globals, which builds this instance's wrappers. afterFirstLayout
	 * calls it after the process globals and before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, in array order. grantResults
        // is read at the same index, so both arrays must have the same length. PERMISSION_GRANTED
        // is reported as true, and any other result as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // One event per index, so two permissions produce two activity_permissionresult
            // events. ResumableSub instances waiting on that event receive [permission, granted].
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

    /**
     * Polls every 5 ms until the current instance's layout has a width, then pins the layout
     * params to the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // A later poll after setup, or one left over from an earlier instance, ends here.
            if (afterFirstLayout)
                return;
            // No current instance, for example after onPause, so polling stops without
            // rescheduling.
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pinning height and width to the measured values keeps the percentage-based positions
            // used in activity_create tied to this size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

/**
 * Views and helpers below are rebuilt by _globals for each instance and placed or initialized in
 * activity_create.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnright = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnspkon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnspkoff = null;
public anywheresoftware.b4a.objects.ButtonWrapper _songshare = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
/**
 * The single player of this instance. It loads "<n>.mp3" from assets on every track change and is
 * released in onDestroy.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barvolume = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barposition = null;
public anywheresoftware.b4a.objects.LabelWrapper _barvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblposition = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _looping = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt2 = null;
/**
 * Share helper used by the share and songshare handlers. songshare replaces it with a new instance
 * before use.
 */
public ir.basicapp.basicshare _bs = null;
/**
 * Static so it survives recreation. It is created in _process_globals, initialized with a 1000 ms
 * interval in activity_create and enabled in activity_resume to refresh the position display.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Enabled in activity_create. Every second it updates the loop icon and advances to the next track
 * at the end when looping is off.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Current track number, matching the asset name "<_num>.mp3". _globals resets it to 0 and
 * activity_create raises it to 1. The previous and next handlers keep it between 1 and 10.
 */
public static int _num = 0;
/**
 * Used for the system music stream volume.
 */
public anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Font loaded from assets in _globals and applied to the title and list labels.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _darcy = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public com.elnerix.answer.starter _starter = null;
public com.elnerix.answer.about _about = null;

/**
 * True when main or about has a current instance, that is, one that has been created or resumed
 * and not yet paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
return vis;}

/**
 * Handler for the "about" menu item. It starts the about activity. Like the other subs, it returns
 * an empty string.
 */
public static String _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(about.getObject()));
return "";
}

/**
 * Builds the whole screen and starts playback of track 1. Positions are percentages of the
 * activity size: with a 1080 px wide activity, PerXToCurrent(98) gives about 1058 px, and
 * PerYToCurrent(11) is 11% of the height.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bc = null;
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.jpg").getObject()));
// Both menu items are shown in the action bar. Their event names are "share" and "about", which
// reach _share_click and _about_click through the menu listener.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("share"),"share",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("ABOUT"),"about",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl.Initialize(mostCurrent.activityBA,"lbl");
// Title label: 1% from the left, 11% down, 98% wide and 8% high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lbl.setTextSize((float) (20));
mostCurrent._lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl.setTypeface(mostCurrent._darcy.getObject());
_bc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with corner radius 10 and a 5 px opaque border in ARGB(255, 189, 12, 14).
// timer1_tick applies the same style to both seek bars.
_bc.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (10),(int) (5),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (189),(int) (12),(int) (14)));
mostCurrent._lbl.setBackground((android.graphics.drawable.Drawable)(_bc.getObject()));
mostCurrent._lblposition.Initialize(mostCurrent.activityBA,"lblPosition");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblposition.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblposition.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Position bar. Its value is read and written as a percentage of track duration by
// _barposition_valuechanged and _timer1_tick.
mostCurrent._barposition.Initialize(mostCurrent.activityBA,"barPosition");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._barposition.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._barvalue.Initialize(mostCurrent.activityBA,"barValue");
// Shows the track duration text. _timer2_tick compares it with lblPosition to detect the end of a
// track.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._barvalue.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._barvolume.Initialize(mostCurrent.activityBA,"barVolume");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._barvolume.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._btnspkoff.Initialize(mostCurrent.activityBA,"btnspkoff");
// Mute button on the left. spkon sits mirrored on the right at 85%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnspkoff.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._btnspkoff.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"spoff.png").getObject()));
mostCurrent._btnspkon.Initialize(mostCurrent.activityBA,"btnspkon");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnspkon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._btnspkon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"speaker.png").getObject()));
// The previous button uses the event name "btnback", so its clicks reach _btnback_click. The next
// button below uses "btnfor".
mostCurrent._btnleft.Initialize(mostCurrent.activityBA,"btnback");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnleft.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btnleft.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"previous.png").getObject()));
// The play/pause button gets no image here. _timer1_tick sets play or pause icons based on the
// player state.
mostCurrent._btnstop.Initialize(mostCurrent.activityBA,"btns");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnstop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btnright.Initialize(mostCurrent.activityBA,"btnfor");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnright.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btnright.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png").getObject()));
mostCurrent._btnmenu.Initialize(mostCurrent.activityBA,"btnmenu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btnmenu.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu1.png").getObject()));
// Toggle that switches player looping. Its icon is kept up to date by _timer2_tick.
mostCurrent._looping.Initialize(mostCurrent.activityBA,"Looping");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._looping.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._looping.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rpall.png").getObject()));
mostCurrent._songshare.Initialize(mostCurrent.activityBA,"songshare");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._songshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._songshare.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sharemu1.png").getObject()));
// Added after the controls so it draws over them when visible. It starts hidden, and btnmenu and
// btexit toggle it.
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"panel1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
mostCurrent._panel1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images.jpg").getObject()));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lvt.Initialize(mostCurrent.activityBA,"lvt");
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lvt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (96),mostCurrent.activityBA));
mostCurrent._lvt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each row is 12% of the activity height.
mostCurrent._lvt.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgt.Initialize(mostCurrent.activityBA,"imgt");
// _imgt now refers to the list's row image template, so the settings below style the image of
// every row.
mostCurrent._imgt = mostCurrent._lvt.getTwoLinesAndBitmap().ImageView;
mostCurrent._imgt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Left and width both use the height percentage, so the image stays square: 11% of height on both
// sides.
mostCurrent._imgt.setLeft(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgt.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._imgt.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._imgt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._lblt1.Initialize(mostCurrent.activityBA,"lblt1");
// Same approach for the first row label: the template is styled, not a separate view.
mostCurrent._lblt1 = mostCurrent._lvt.getTwoLinesAndBitmap().Label;
mostCurrent._lblt1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblt1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._lblt1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lblt1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblt1.setTextSize((float) (20));
mostCurrent._lblt1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lblt1.setTypeface(mostCurrent._darcy.getObject());
mostCurrent._lblt2.Initialize(mostCurrent.activityBA,"lblt2");
mostCurrent._lblt2 = mostCurrent._lvt.getTwoLinesAndBitmap().SecondLabel;
mostCurrent._lblt2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._lblt2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblt2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._lblt2.setTextSize((float) (16));
mostCurrent._lblt2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblt2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblt2.setTypeface(mostCurrent._darcy.getObject());
mostCurrent._btexit.Initialize(mostCurrent.activityBA,"btexit");
// Close button inside the panel, top right. Its clicks reach _btexit_click.
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._btexit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._btexit.setText(BA.ObjectToCharSequence("X"));
mostCurrent._btexit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Ten rows. Row position p matches asset "<p+1>.mp3" in _lvt_itemclick, so row 0 plays 1.mp3.
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("1.\u1016\u102d\u1010\u1039\u1005\u102c"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("2.\u1005\u102c\u1001\u107d\u103c\u1014\u1039\u1031\u1010\u102c\u1039"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("3.\u1021\u101e\u1000\u1039"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("4.\u1005\u1000\u1060\u1034\u1015\u1014\u1039\u1038"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("5.Broken Family"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("6.Question"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("7.\u107e\u1000\u101a\u1039\u1000\u1031\u101c\u1038"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("8.\u1019\u103a\u1000\u1039\u101b\u100a\u1039"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("9.\u1021\u101c\u103d\u1006\u1036\u102f\u1038\u1023\u102d\u1010\u1073\u102d\u101a"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
mostCurrent._lvt.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Answer-Yaw Yazt & Yawana"),BA.ObjectToCharSequence("10.\u1019\u102d\u1018\u1019\u1032\u1095"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"original.png").getObject()));
// The timers run on processBA, so their ticks reach _timer1_tick and _timer2_tick. timer1 stays
// off until activity_resume.
_timer1.Initialize(processBA,"timer1",(long) (1000));
_timer2.Initialize(processBA,"timer2",(long) (1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mp.Initialize();
// _globals has just reset _num to 0, so this step brings it to 1 and "1.mp3" is loaded and played.
if (_num==3) { 
_num = (int) (0);
 };
_num = (int) (_num+1);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_num)+".mp3");
mostCurrent._mp.Play();
// Starts the volume bar at half of its 0..100 range.
mostCurrent._barvolume.setValue((int) (50));
// Copies the toggle's current state to the player so looping matches the button from the start.
_looping_checkedchange(mostCurrent._looping.getChecked());
// The label first gets the file name and is then replaced by the track title for track 1.
mostCurrent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_num)+".mp3"));
if ((mostCurrent._lbl.getText()).equals("1.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("1.\u1016\u102d\u1010\u1039\u1005\u102c"));
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
return "";
}

/**
 * Returning false leaves every key unhandled. For the back key, HandleKeyDelayed then finishes the
 * activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}

/**
 * Pause needs no work here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Resumes playback, starts timer1 and runs one tick at once so the position display is correct
 * without waiting a second.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._mp.Play();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1_tick();
return "";
}

/**
 * Only drags by the user seek. Updates made by timer1 arrive with _userchanged false and are
 * ignored. Example: value 25 with a 200000 ms track seeks to 50000 ms. A paused player is
 * restarted before the display is refreshed.
 */
public static String  _barposition_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
mostCurrent._mp.setPosition((int) ((_value/(double)100*mostCurrent._mp.getDuration())));
if (mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mp.Play();
 };
_timer1_tick();
 };
return "";
}

/**
 * The system music stream is first set to its maximum and then to the bar value. The player's own
 * left and right volume is the bar value over 100, so 50 gives 0.5.
 */
public static String  _barvolume_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._p.GetMaxVolume(mostCurrent._p.STREAM_MUSIC)));
mostCurrent._p.SetVolume(mostCurrent._p.STREAM_MUSIC,mostCurrent._p.GetMaxVolume(mostCurrent._p.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p.SetVolume(mostCurrent._p.STREAM_MUSIC,_value,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mp.SetVolume((float) (mostCurrent._barvolume.getValue()/(double)100),(float) (mostCurrent._barvolume.getValue()/(double)100));
return "";
}

/**
 * Hides the track list panel and shows the player controls again, undoing _btnmenu_click.
 */
public static String  _btexit_click() throws Exception{
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Moves to the previous track, wrapping from 1 to 10. The label gets "<n>.mp3" and the chain of
 * equals checks below swaps in the title for that number. Example: _num 4 becomes 3, the label
 * reads "3.mp3", and then shows track 3's title.
 */
public static String  _btnback_click() throws Exception{
if (_num==1) { 
_num = (int) (10);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_num)+".mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_num)+".mp3"));
if ((mostCurrent._lbl.getText()).equals("10.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("10.\u1019\u102d\u1018\u1019\u1032\u1094"));
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
 }else {
_num = (int) (_num-1);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_num)+".mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_num)+".mp3"));
if ((mostCurrent._lbl.getText()).equals("1.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("1.\u1016\u102d\u1010\u1039\u1005\u102c"));
 };
if ((mostCurrent._lbl.getText()).equals("2.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("2.\u1005\u102c\u1001\u107d\u103c\u1014\u1039\u1031\u1010\u102c\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("3.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("3.\u1021\u101e\u1000\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("4.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("4.\u1005\u1000\u1060\u1034\u1015\u1014\u1039\u1038"));
 };
if ((mostCurrent._lbl.getText()).equals("5.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("5.Broken Family"));
 };
if ((mostCurrent._lbl.getText()).equals("6.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("6.Question"));
 };
if ((mostCurrent._lbl.getText()).equals("7.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("7.\u107e\u1000\u101a\u1039\u1000\u1031\u101c\u1038"));
 };
if ((mostCurrent._lbl.getText()).equals("8.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("8.\u1019\u103a\u1000\u1039\u101b\u100a\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("9.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("9.\u1021\u101c\u103d\u1006\u1036\u102f\u1038\u1023\u102d\u1010\u1073\u102d"));
 };
if ((mostCurrent._lbl.getText()).equals("10.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("10.\u1019\u102d\u1018\u1019\u1032\u1095"));
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
 };
return "";
}

/**
 * Moves to the next track, track 1 after track 10, and maps its label the same way btnback does.
 */
public static String  _btnfor_click() throws Exception{
// Wraps through 0 so the increment gives 1: _num 10 becomes 0 and then 1, and "1.mp3" is loaded.
if (_num==10) { 
_num = (int) (0);
 };
_num = (int) (_num+1);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_num)+".mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_num)+".mp3"));
if ((mostCurrent._lbl.getText()).equals("1.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("1.\u1016\u102d\u1010\u1039\u1005\u102c"));
 };
if ((mostCurrent._lbl.getText()).equals("2.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("2.\u1005\u102c\u1001\u107d\u103c\u1014\u1039\u1031\u1010\u102c\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("3.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("3.\u1021\u101e\u1000\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("4.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("4.\u1005\u1000\u1060\u1034\u1015\u1014\u1039\u1038"));
 };
if ((mostCurrent._lbl.getText()).equals("5.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("5.Broken Family"));
 };
if ((mostCurrent._lbl.getText()).equals("6.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("6.Question"));
 };
if ((mostCurrent._lbl.getText()).equals("7.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("7.\u107e\u1000\u101a\u1039\u1000\u1031\u101c\u1038"));
 };
if ((mostCurrent._lbl.getText()).equals("8.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("8.\u1019\u103a\u1000\u1039\u101b\u100a\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("9.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("9.\u1021\u101c\u103d\u1006\u1036\u102f\u1038\u1023\u102d\u1010\u1073\u102d\u101a"));
 };
if ((mostCurrent._lbl.getText()).equals("10.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("10.\u1019\u102d\u1018\u1019\u1032\u1094"));
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
return "";
}

/**
 * Opens the track list: shows the panel and hides each control it would cover.
 */
public static String  _btnmenu_click() throws Exception{
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Toggles between pause and play. The button icon changes on the next timer1 tick.
 */
public static String  _btns_click() throws Exception{
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Pause();
 }else {
mostCurrent._mp.Play();
 };
return "";
}

/**
 * Sets the system music stream to 0 and moves the volume bar to 0.
 */
public static String  _btnspkoff_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = new anywheresoftware.b4a.phone.Phone();
_phone.SetVolume(_phone.STREAM_MUSIC,(int) (0),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._barvolume.setValue((int) (0));
return "";
}

/**
 * Sets the system music stream to 16 and moves the volume bar to its top value of 100.
 */
public static String  _btnspkon_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = new anywheresoftware.b4a.phone.Phone();
_phone.SetVolume(_phone.STREAM_MUSIC,(int) (16),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._barvolume.setValue((int) (100));
return "";
}

/**
 * Formats milliseconds as "m:ss" by rounding to whole seconds first. Example: 125400 ms rounds to
 * 125 s, giving 2 minutes and 5 seconds, so "2:05". 59600 ms rounds to 60 s, giving "1:00".
 */
public static String  _converttotimeformat(int _value) throws Exception{
int _sec = 0;
int _minutes = 0;
_sec = (int) (anywheresoftware.b4a.keywords.Common.Round(_value/(double)1000));
_minutes = (int) (anywheresoftware.b4a.keywords.Common.Floor(_sec/(double)60));
_sec = (int) (_sec%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (0));
}

/**
 * Creates fresh wrappers for this instance before activity_create initializes them, loads the font
 * from "darcy.ttf" and resets _num to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnstop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnright = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnspkon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnspkoff = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._songshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._barvolume = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._barposition = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._barvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblposition = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._looping = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lvt = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._imgt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblt1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblt2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bs = new ir.basicapp.basicshare();
_num = (int) (0);
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._darcy = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._darcy.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("darcy.ttf")));
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}

/**
 * Raised when the toggle changes and also called from activity_create. It sets whether the player
 * repeats the current track.
 */
public static String  _looping_checkedchange(boolean _checked) throws Exception{
mostCurrent._mp.setLooping(_checked);
return "";
}

/**
 * Row click: row p loads and plays "<p+1>.mp3", sets _num to p+1 and the matching title, then
 * closes the list and shows the controls again. A position outside 0..9 matches no case and
 * changes nothing.
 */
public static String  _lvt_itemclick(int _position,Object _value) throws Exception{
switch (_position) {
case 0: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("1.\u1016\u102d\u1010\u1039\u1005\u102c"));
_num = (int) (1);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 1: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("2.\u1005\u102c\u1001\u107d\u103c\u1014\u1039\u1031\u1010\u102c\u1039"));
_num = (int) (2);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 2: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("3.\u1021\u101e\u1000\u1039"));
_num = (int) (3);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 3: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("4.\u1005\u1000\u1060\u1034\u1015\u1014\u1039\u1038"));
_num = (int) (4);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 4: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("5.Broken Family"));
_num = (int) (5);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 5: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"6.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("6.Question"));
_num = (int) (6);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 6: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("7.\u107e\u1000\u101a\u1039\u1000\u1031\u101c\u1038"));
_num = (int) (7);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 7: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("8.\u1019\u103a\u1000\u1039\u101b\u100a\u1039"));
_num = (int) (8);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 8: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"9.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("9.\u1021\u101c\u103d\u1006\u1036\u102f\u1038\u1023\u102d\u1010\u1073\u102d"));
_num = (int) (9);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 9: {
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"10.mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence("10.\u1019\u102d\u1018\u1019\u1032\u1095"));
_num = (int) (10);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._looping.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnspkoff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._songshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
}
;
return "";
}

/**
 * Runs the process-level globals of main, starter and about, in that order, once per process. Any
 * exception is rethrown unchecked, which stops the activity creation that triggered it.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
about._process_globals();
        
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the two timers. They are initialized later in activity_create, when processBA and the
 * event names are known.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}

/**
 * Starts the share flow. The parent is null, which still works because every field reached through
 * parent is static.
 */
public static void  _share_click() throws Exception{
ResumableSub_share_Click rsub = new ResumableSub_share_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the share flow: 0 requests permissions and waits, 7 reads the result, 1
 * branches, 5 shows an error, 6 shares, and -1 ends. resume runs again with the event arguments
 * when the awaited event arrives.
 */
public static class ResumableSub_share_Click extends BA.ResumableSub {
public ResumableSub_share_Click(com.elnerix.answer.main parent) {
this.parent = parent;
}
com.elnerix.answer.main parent;
String _permission = "";
boolean _result = false;

// Requests storage permissions, waits for the result and then shares the app.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Both storage permissions are checked and requested. The machine then waits for one
// activity_permissionresult and returns; the runtime calls resume again in state 7.
case 0:
this.state = 1;
parent.mostCurrent._rp.CheckAndRequest(processBA,parent.mostCurrent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
parent.mostCurrent._rp.CheckAndRequest(processBA,parent.mostCurrent._rp.PERMISSION_READ_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
// result holds the event arguments in the order raised by onRequestPermissionsResult: the
// permission name, then the granted flag.
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

// Granted goes to state 3, which does nothing, and refused goes to state 5, which shows a message
// box. Both continue to state 6.
case 1:
this.state = 6;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
;
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Permission Error"),BA.ObjectToCharSequence(""),main.mostCurrent.activityBA);
 if (true) break;

// Initializes the share helper and starts the intent it builds to share this app under the given
// package name.
case 6:
this.state = -1;
;
parent.mostCurrent._bs._initialize(main.processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._bs._shareapp("com.elnerix.answer","Share this Apk").getObject()));
if (true) break;
}
}
}
}
/**
 * Empty, but the event is still raised, and that is what wakes the share flows waiting on it.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Starts the song share flow with a null parent, in the same way as _share_click.
 */
public static void  _songshare_click() throws Exception{
ResumableSub_songshare_Click rsub = new ResumableSub_songshare_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state layout as the app share flow. Only state 6 differs: it shares the current track file
 * instead of the app.
 */
public static class ResumableSub_songshare_Click extends BA.ResumableSub {
public ResumableSub_songshare_Click(com.elnerix.answer.main parent) {
this.parent = parent;
}
com.elnerix.answer.main parent;
String _permission = "";
boolean _result = false;

// Requests storage permissions, waits for the result, copies the current song to external storage and shares it.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._rp.CheckAndRequest(processBA,parent.mostCurrent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
parent.mostCurrent._rp.CheckAndRequest(processBA,parent.mostCurrent._rp.PERMISSION_READ_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 1:
this.state = 6;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
;
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Permission Error"),BA.ObjectToCharSequence(""),main.mostCurrent.activityBA);
 if (true) break;

case 6:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(parent._num));
// The asset for the current track is copied to external storage under the same name: with _num 4,
// "4.mp3" is copied, so the share intent can point to a real file.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(parent._num)+".mp3",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),BA.NumberToString(parent._num)+".mp3");
parent.mostCurrent._bs = new ir.basicapp.basicshare();
parent.mostCurrent._bs._initialize(main.processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._bs._sharefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),BA.NumberToString(parent._num)+".mp3","Share This Song").getObject()));
if (true) break;
}
}
}
}
/**
 * Runs every second while timer1 is enabled and refreshes the position bar, time labels and
 * play/pause icon. Example: position 30000 ms of a 120000 ms track sets the bar to 25 and the
 * labels to "0:30" and "2:00".
 */
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bc = null;
// The position and duration labels change only while playing, so while paused they keep their last
// values.
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._barposition.setValue((int) (((mostCurrent._mp.getPosition()/(double)mostCurrent._mp.getDuration())*100)));
mostCurrent._lblposition.setText(BA.ObjectToCharSequence(_converttotimeformat(mostCurrent._mp.getPosition())));
mostCurrent._barvalue.setText(BA.ObjectToCharSequence(_converttotimeformat(mostCurrent._mp.getDuration())));
mostCurrent._barvalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._btnstop.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.png").getObject()));
 }else {
mostCurrent._btnstop.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play.png").getObject()));
 };
mostCurrent._lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// A new bordered drawable is built on every tick and shared by both seek bars.
_bc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bc.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (10),(int) (5),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (189),(int) (12),(int) (14)));
mostCurrent._barvolume.setBackground((android.graphics.drawable.Drawable)(_bc.getObject()));
mostCurrent._barposition.setBackground((android.graphics.drawable.Drawable)(_bc.getObject()));
return "";
}
/**
 * Runs every second. With looping on it only shows the repeat-one icon. With looping off it shows
 * repeat-all and moves to the next track when the track has ended.
 */
public static String  _timer2_tick() throws Exception{
if (mostCurrent._looping.getChecked()) { 
mostCurrent._looping.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rpone.png").getObject()));
 }else {
mostCurrent._looping.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rpall.png").getObject()));
// The two labels match once the position, rounded to whole seconds, reaches the duration's value,
// for example both "3:25". Both labels are written by timer1_tick, so this check depends on timer1
// running.
if ((mostCurrent._lblposition.getText()).equals(mostCurrent._barvalue.getText())) { 
// After track 10 comes track 1, as with btnfor.
if (_num==10) { 
_num = (int) (0);
 };
_num = (int) (_num+1);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_num)+".mp3");
mostCurrent._mp.Play();
mostCurrent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_num)+".mp3"));
if ((mostCurrent._lbl.getText()).equals("1.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("1.\u1016\u102d\u1010\u1039\u1005\u102c"));
 };
if ((mostCurrent._lbl.getText()).equals("2.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("2.\u1005\u102c\u1001\u107d\u103c\u1014\u1039\u1031\u1010\u102c\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("3.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("3.\u1021\u101e\u1000\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("4.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("4.\u1005\u1000\u1060\u1034\u1015\u1014\u1039\u1038"));
 };
if ((mostCurrent._lbl.getText()).equals("5.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("5.Broken Family"));
 };
if ((mostCurrent._lbl.getText()).equals("6.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("6.Question"));
 };
if ((mostCurrent._lbl.getText()).equals("7.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("7.\u107e\u1000\u101a\u1039\u1000\u1031\u101c\u1038"));
 };
if ((mostCurrent._lbl.getText()).equals("8.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("8.\u1019\u103a\u1000\u1039\u101b\u100a\u1039"));
 };
if ((mostCurrent._lbl.getText()).equals("9.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("9.\u1021\u101c\u103d\u1006\u1036\u102f\u1038\u1023\u102d\u1010\u1073\u102d\u101a"));
 };
if ((mostCurrent._lbl.getText()).equals("10.mp3")) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("10.\u1019\u102d\u1018\u1019\u1032\u1094"));
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_num));
 };
 };
return "";
}
}

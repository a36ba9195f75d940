/*
 * Runs a stacking game as a single Android activity. A row of cat blocks slides back and forth
 * across a grid, a tap drops it, and the bar for the row above keeps only the blocks that landed
 * on the current row. The lifecycle methods at the top create the BA runtime objects, wait for the
 * first layout, then raise named events such as activity_create, activity_resume and the timer
 * ticks, which are handled by the underscore-prefixed static methods of the same name. Those
 * methods share state through static fields and through the fields of mostCurrent, so they only
 * work while an instance is current. Per layer, control runs _seedbar, _tmrbar_tick,
 * _pnlgame_touch, _tmrdrop_tick and _checkactivelevel, ending a level in _endlevel or _endgame,
 * while high scores and one saved game are written as line lists to a folder on external storage.
 */
package cat.stack;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that owns the screen: set in onCreate and onResume, cleared in onPause. The
	 * static event methods read all per-activity state through it, so they fail with a
	 * NullPointerException if they run while it is null.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; it stops further polling and is reset in
	 * every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first instance finishes afterFirstLayout; the process-wide BA is built only
	 * while it is true, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so the timers and media players are created once per process and
     * survive activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created on the first onCreate; every event in this class is raised
	 * through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists: null until the first key press, then fixed for the life
     * of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public AdViewWrapper _adview1 = null;
    public static anywheresoftware.b4a.phone.Phone _phonedata = null;
    public static anywheresoftware.b4a.objects.Timer _tmranimatepanel = null;
    public static anywheresoftware.b4a.objects.Timer _tmrcustompanel = null;
    public static anywheresoftware.b4a.objects.Timer _tmrtimer = null;
    public static anywheresoftware.b4a.objects.Timer _tmranimategrid = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpclick = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbloop = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbleep = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpcloink = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpsuccess = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpcrisp = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpfuu = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpwin = null;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbg = null;
    public static anywheresoftware.b4a.objects.Timer _tmrbar = null;
    public static anywheresoftware.b4a.objects.Timer _tmrseed = null;
    public static anywheresoftware.b4a.objects.Timer _tmrdrop = null;
    public static anywheresoftware.b4a.objects.Timer _tmrbonus = null;
    public static boolean _proversion = false;
    public static boolean _playsound = false;
    public static boolean _playmusic = false;
    public _anmpaneldata[] _anmpanel = null;
    public _anmpaneldata _anmpanelcustom = null;
    /**
     * _initslidingpanels sets left and up to -1 and right and down to 1; _animatepanel multiplies
     * the chosen value into each step, so an offset of 0 means no motion on that axis.
     */
    public static int _swipe_left = 0;
    public static int _swipe_right = 0;
    public static int _swipe_up = 0;
    public static int _swipe_down = 0;
    /**
     * Panel tags: _tmranimatepanel_tick compares the incoming panel's tag with these to decide
     * what to start after a slide, so they must be set before the panels are tagged.
     */
    public static int _pnl_main = 0;
    public static int _pnl_game = 0;
    public static int _pnl_custom = 0;
    public _screendata _screen = null;
    /**
     * Set by the play and load buttons; when the game panel has slid in, true resumes the loaded
     * game and false starts a new one.
     */
    public static boolean _loadsaved = false;
    /**
     * 42 columns by 40 rows (see _globals), indexed [column][row] with row 0 at the top; only the
     * first game.x columns and game.y rows are on screen.
     */
    public _griddata[][] _grid = null;
    public _gamedata _game = null;
    public _blocktype _block = null;
    /**
     * Set by _checkhighscores when the last score entered the table; _endgame chooses its messages
     * from it.
     */
    public static boolean _newhighscore = false;
    /**
     * Ten entries, highest first, kept that way by _checkhighscores and stored one per line.
     */
    public static int[] _highscore = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlhighscores = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblhighscores = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvshighscores = null;
    public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _dlghighscores = null;
    /**
     * One destination rectangle reused for every digit drawn in the high-score dialog.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _hrect = null;
    public _scoredata _score = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnload = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnhighscores = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnwazumbi = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnexit = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in a process builds processBA and records the display density; any
		// later creation instead finishes a previous instance that was left paused.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "cat.stack", "cat.stack.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // requestFeature must run before setContentView below, or Android rejects it; together
        // these calls give the untitled full-screen window that fullScreen and includeTitle
        // describe.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // The shared process BA holds no activity runtime until afterFirstLayout builds the one
        // for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View sizes are zero until Android measures the layout, so setup is deferred to
		// WaitForLayout, which is polled every 5 ms on the main handler.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls until the root layout has a non-zero width, then pins its layout params to the
	 * measured size and runs afterFirstLayout once. If the activity pauses first (mostCurrent
	 * null), polling stops without running setup.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// wait until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's runtime and raises globals, activity_create and activity_resume in
	 * that order. Process globals come before globals because _globals and _initapp use the timers
	 * and players they create. The second mostCurrent check skips the resume event if the create
	 * handler left this instance no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cat.stack", "cat.stack.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: the runtime is told about the new activity and the
        // wrapper is rebuilt against it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cat.stack.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so the next instance's activity_create receives false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is looked up by reflection; it
        // makes the options menu rebuild with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items for onCreateOptionsMenu; the list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false shows no menu when no item was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction also needs API 11; the value 1 is
				        // SHOW_AS_ACTION_IF_ROOM, which puts the item in the action bar when there
				        // is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are matched in lower case, so the item raises <name>_click whatever case
			// it was given.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub is registered for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With a keypress handler present, back on API 18 and later is consumed here and handled
		// on a later turn of the main handler. Any other key runs the handler at once and reaches
		// the system only if the handler returns false.
		if (onKeySubExist) {
			// the back key is handled asynchronously on newer devices
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. A null or true result means the key is consumed.
	 * False for back finishes the activity, so the Yes answer in _activity_keypress, which returns
	 * false, closes it. False for any other key lets the system handle it. run() drops the result,
	 * which is why onKeyDown has already returned true for a delayed back.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same caching and consume rule as onKeyDown, with no special case for back.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Only stores the new intent so getIntent returns it; no event is raised.
		this.setIntent(intent);
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before its first layout has completed, and then
        // no handler has been set up to tell.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is closing rather than going
        // to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until onResume the static handlers must not run, since they read their state
        // through mostCurrent.
        mostCurrent = null;
        // Only an instance that may come back is remembered; a finishing one needs no cleanup by
        // the next onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference leaves a later onCreate nothing to finish.
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first start activityBA is still null and afterFirstLayout raises the resume event
        // itself; later resumes post the event so it runs after onResume returns.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Holds the resumed instance weakly and raises activity_resume only if that instance is still
     * current when the message runs, so a pause in between drops the event.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity a) {
			activity = new WeakReference<Activity>(a);
		}
        public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises globals, which _globals handles by allocating this instance's arrays and view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * One slot of a panel slide. _animatepanel fills active, pnl, oX, oY and count,
 * _tmranimatepanel_tick advances the slot, and _resetpanel ends it. Slot 0 is the outgoing panel
 * and slot 1 the incoming one.
 */
public static class _anmpaneldata{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int activePanel;
public int nextPanel;
public int oX;
public float oY;
public int count;
public int frames;
public float endY;
public float endX;
public int direction;
public void Initialize() {
this.IsInitialized = true;
this.active = false;
this.pnl = new anywheresoftware.b4a.objects.PanelWrapper();
this.activePanel = 0;
this.nextPanel = 0;
this.oX = 0;
this.oY = 0f;
this.count = 0;
this.frames = 0;
this.endY = 0f;
this.endX = 0f;
this.direction = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Screen metrics from _initscreen: x is the width in pixels, y the usable height, and scale is
 * x/32, the unit for most sizes and slide steps (a 720 px width gives 22.5).
 */
public static class _screendata{
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public void Initialize() {
this.IsInitialized = true;
this.x = 0f;
this.y = 0f;
this.scale = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One grid cell; filled marks a settled block or the permanent bottom row.
 */
public static class _griddata{
public boolean IsInitialized;
public boolean filled;
public int bmpNo;
public void Initialize() {
this.IsInitialized = true;
this.filled = false;
this.bmpNo = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * State of the game in progress. x and y are the visible columns and rows, width is the cell size
 * in pixels, and activeLayer is the row the bar is being placed on. The imv arrays run in
 * parallel, one entry per block of the moving bar: view, row, column, dropped flag, cat kind and
 * animation frame.
 */
public static class _gamedata{
public boolean IsInitialized;
public int newGameX;
public int x;
public int y;
public int maxY;
public float width;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public anywheresoftware.b4a.objects.ImageViewWrapper[] imvActive;
public int[] imvActiveLayer;
public int[] imvActiveX;
public boolean[] imvDropped;
public int[] imvBmpNo;
public int[] imvFrame;
public int newGameBarLength;
public int beginningBarLength;
public int activeBarLength;
/**
 * True from _seedbar until the bar first reaches column x - length.
 */
public boolean activeBarSeedFirst;
public int tempBarLength;
/**
 * activeOffset is the bar's step per tick (-1 or 1); currentOffset is the column of its first
 * block.
 */
public int activeOffset;
public int currentOffset;
public int activeLayer;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.PanelWrapper pnlGrid;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsGrid;
public int gridColor;
public float gridMaxHeight;
public float gridHeight;
public anywheresoftware.b4a.objects.PanelWrapper pnlActive;
/**
 * True while taps are ignored: from a level start or a tap until _tmrseed_tick seeds the next bar.
 */
public boolean beginSeedDelay;
public int gameLevel;
public long newGameBarTimer;
public anywheresoftware.b4a.objects.ButtonWrapper btnMusic;
public anywheresoftware.b4a.objects.ButtonWrapper btnExitGame;
public anywheresoftware.b4a.objects.ImageViewWrapper imvSound;
public void Initialize() {
this.IsInitialized = true;
this.newGameX = 0;
this.x = 0;
this.y = 0;
this.maxY = 0;
this.width = 0f;
this.tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Ten slots; _initnextlevel caps the bar length at 9.
this.imvActive = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int d0 = imvActive.length;
for (int i0 = 0;i0 < d0;i0++) {
imvActive[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
this.imvActiveLayer = new int[(int) (10)];
this.imvActiveX = new int[(int) (10)];
this.imvDropped = new boolean[(int) (10)];
this.imvBmpNo = new int[(int) (10)];
this.imvFrame = new int[(int) (10)];
this.newGameBarLength = 0;
this.beginningBarLength = 0;
this.activeBarLength = 0;
this.activeBarSeedFirst = false;
this.tempBarLength = 0;
this.activeOffset = 0;
this.currentOffset = 0;
this.activeLayer = 0;
this.pnl = new anywheresoftware.b4a.objects.PanelWrapper();
this.cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
this.pnlGrid = new anywheresoftware.b4a.objects.PanelWrapper();
this.cvsGrid = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
this.gridColor = 0;
this.gridMaxHeight = 0f;
this.gridHeight = 0f;
this.pnlActive = new anywheresoftware.b4a.objects.PanelWrapper();
this.beginSeedDelay = false;
this.gameLevel = 0;
this.newGameBarTimer = 0L;
this.btnMusic = new anywheresoftware.b4a.objects.ButtonWrapper();
this.btnExitGame = new anywheresoftware.b4a.objects.ButtonWrapper();
this.imvSound = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Block bitmaps for five cat kinds. The happy sets hold four animation frames for each kind, for
 * left and for right motion; sad, oh and caged hold one bitmap per kind.
 */
public static class _blocktype{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] bmpHappyLeft;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] bmpHappyRight;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpSad;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpOh;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpCaged;
public void Initialize() {
this.IsInitialized = true;
this.bmpHappyLeft = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)][];
{
int d0 = bmpHappyLeft.length;
for (int i0 = 0;i0 < d0;i0++) {
this.bmpHappyLeft[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d1 = bmpHappyLeft[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
this.bmpHappyLeft[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
}
}
;
this.bmpHappyRight = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)][];
{
int d0 = bmpHappyRight.length;
for (int i0 = 0;i0 < d0;i0++) {
this.bmpHappyRight[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d1 = bmpHappyRight[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
this.bmpHappyRight[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
}
}
;
this.bmpSad = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = bmpSad.length;
for (int i0 = 0;i0 < d0;i0++) {
this.bmpSad[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
this.bmpOh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = bmpOh.length;
for (int i0 = 0;i0 < d0;i0++) {
this.bmpOh[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
this.bmpCaged = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = bmpCaged.length;
for (int i0 = 0;i0 < d0;i0++) {
this.bmpCaged[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Score display. bmpNumber and bmpRedNumber hold the digit bitmaps 0-9, bmpBonus is indexed by
 * remaining bar length (_initscoredata loads entries 1-9 only), and current is the running score.
 */
public static class _scoredata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpNumber;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpRedNumber;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpBonus;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int current;
public anywheresoftware.b4a.objects.ImageViewWrapper imvBonus;
public anywheresoftware.b4a.objects.ImageViewWrapper imvBonusPoints;
public void Initialize() {
this.IsInitialized = true;
this.pnl = new anywheresoftware.b4a.objects.PanelWrapper();
this.cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
this.bmpNumber = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = bmpNumber.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpNumber[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
this.bmpRedNumber = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = bmpRedNumber.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpRedNumber[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
this.bmpBonus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = bmpBonus.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpBonus[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
this.tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
this.current = 0;
this.imvBonus = new anywheresoftware.b4a.objects.ImageViewWrapper();
this.imvBonusPoints = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Runs _process_globals once per process; a checked exception is rethrown unchecked because the
 * callers declare none.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        _process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * True only while this activity is current; it is the only activity checked.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Runs on every creation, first or not, so views, bitmaps, sounds and timers are rebuilt for each
 * new instance; the folders are made before _initapp, whose _loadhighscores reads from them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_createfolders();
_initapp();
return "";
}
/**
 * Volume keys move the music stream one step and are consumed; at either end of the range they
 * return false and the key passes to the system. Any other key also returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _response = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Exit Cat Stack!","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// returning True consumes the key and keeps the activity open
if (true) return _response!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
if (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)>0) { 
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int)(_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
if (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)<_phonedata.GetMaxVolume(_phonedata.VOLUME_MUSIC)) { 
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int)(_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Releasing on pause leaves the players unloaded until _activity_resume loads them again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_releasesounds();
return "";
}
public static String  _activity_resume() throws Exception{
// activity_create has loaded the sounds already: they are released before they load again
_releasesounds();
_initsounds();
return "";
}
/**
 * Places a panel at the start of its slide and arms its slot. Slot 0 starts at 0 and slot 1 starts
 * one screen away on the side it comes from: with oX -1 and a 720 px screen, the incoming panel
 * starts at left 720. Only slot 1 enables the timer, so callers arm slot 0 first. Callers pass oY
 * 0, which matches neither vertical branch once _initslidingpanels has set the constants, so tops
 * stay unchanged.
 */
public static String  _animatepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _ox,int _oy,int _aid) throws Exception{
mostCurrent._anmpanel[_aid].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanel[_aid].pnl = _pnl;
mostCurrent._anmpanel[_aid].oX = _ox;
mostCurrent._anmpanel[_aid].oY = _oy;
mostCurrent._anmpanel[_aid].count = (int) (0);
// place the panel at its starting position before the slide
if (_ox==_swipe_left) { 
if (_aid==0) { 
mostCurrent._anmpanel[_aid].pnl.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_aid].pnl.setLeft((int) (mostCurrent._screen.x));
 };
 }else if(_ox==_swipe_right) { 
if (_aid==0) { 
mostCurrent._anmpanel[_aid].pnl.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_aid].pnl.setLeft((int) (-mostCurrent._screen.x));
 };
 };
if (_oy==_swipe_down) { 
if (_aid==0) { 
mostCurrent._anmpanel[_aid].pnl.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_aid].pnl.setTop((int) (-mostCurrent._screen.y));
 };
 }else if(_oy==_swipe_up) { 
if (_aid==0) { 
mostCurrent._anmpanel[_aid].pnl.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_aid].pnl.setTop((int) (mostCurrent._screen.y));
 };
 };
if (_aid==1) { 
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Msgbox2 takes its positive, cancel and negative labels in that order, so only Exit returns
 * POSITIVE and ends the app; Cancel is the negative button and does nothing.
 */
public static String  _btnexit_click() throws Exception{
int _response = 0;
if (_playsound) { 
_mdpclick.Play();};
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("","Exit Cat Stack?","Exit","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Acts only while the first bar block is on screen; between layers _drawactivetogrid parks the
 * views at screen.x, so a tap then does nothing. The bar and seed timers stay stopped while the
 * dialog is open.
 */
public static String  _btnexitgame_click() throws Exception{
int _response = 0;
if (mostCurrent._game.imvActive[(int) (0)].getLeft()<mostCurrent._screen.x) { 
_tmrbar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrseed.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_playmusic) { 
_mdpbg.Pause();};
if (_playsound) { 
_mdpclick.Play();};
_response = 0;
// The labels are positive, cancel and negative, so "Save First" is the CANCEL button and the
// CANCEL branch saves; the negative "Cancel" falls to the last branch, which restarts the bar.
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("","Exit Game?","Just Exit!","Save First","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Slot 0 slides the game panel out and slot 1 brings the main panel in, both moving left; the
// first call hides the ad and the second shows it again.
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else if(_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_savegame();
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else {
_tmrbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_playmusic) { 
_mdpbg.Play();};
 };
 };
return "";
}
/**
 * The table is redrawn before the dialog opens, so it shows the latest scores.
 */
public static String  _btnhighscores_click() throws Exception{
if (_playsound) { 
_mdpclick.Play();};
_displayhighscores();
mostCurrent._dlghighscores.Show("High Scores","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * The grid canvas is cleared first because _loadgame leaves the repainting to _initgamefromsaved.
 */
public static String  _btnload_click() throws Exception{
mostCurrent._game.cvsGrid.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._game.pnlGrid.Invalidate();
_loadgame();
return "";
}
/**
 * Toggles music: the button image, the flag and playback change together.
 */
public static String  _btnmusic_click() throws Exception{
if (_playmusic) { 
mostCurrent._game.btnMusic.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"music-off.png").getObject()));
_playmusic = anywheresoftware.b4a.keywords.Common.False;
_mdpbg.Pause();
 }else {
mostCurrent._game.btnMusic.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"music.png").getObject()));
_playmusic = anywheresoftware.b4a.keywords.Common.True;
_mdpbg.Play();
 };
return "";
}
/**
 * The game starts later: once the slide has finished, _tmranimatepanel_tick sees the game panel's
 * tag and, with _loadsaved false, calls _startnewgame.
 */
public static String  _btnplay_click() throws Exception{
_loadsaved = anywheresoftware.b4a.keywords.Common.False;
if (_playsound) { 
_mdpclick.Play();};
mostCurrent._game.cvsGrid.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._game.pnlGrid.Invalidate();
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens a store search in the browser only on the positive answer.
 */
public static String  _btnwazumbi_click() throws Exception{
int _response = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
if (_playsound) { 
_mdpclick.Play();};
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("","Check out more apps by Tallyfox?","Meeooow!","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_p.OpenBrowser("http://play.google.com/store/search?q=tallyfox")));
 };
return "";
}
/**
 * Moves to the row above before deciding. If no block landed on the row just placed, the game
 * ends; while a row is left, the one-second seed timer starts; passing row 0 completes the level.
 * With y 13, _initgame sets activeLayer 12 (the filled bottom row), this call makes it 11, and the
 * level ends when placing row 0 brings it to -1.
 */
public static String  _checkactivelevel() throws Exception{
mostCurrent._game.activeLayer = (int) (mostCurrent._game.activeLayer-1);
// Checked before the row, so an empty bar after row 0 is a loss rather than a level win.
if (mostCurrent._game.activeBarLength==0) { 
_checkhighscores();
_endgame();
 }else if(mostCurrent._game.activeLayer>=0) { 
_tmrseed.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_endlevel();
 };
return "";
}
/**
 * One drop step, called by _tmrdrop_tick until it returns false. A block with a free cell below
 * moves down a row. A block that cannot move and sits on activeLayer counts toward tempBarLength
 * and shows caged, while one below it plays a sound and shows sad. tempBarLength restarts on each
 * call, so the last call, where nothing moves, leaves the number of blocks resting on the layer.
 * On row 10, a block over a caged cell of row 11 stays, while one over a gap falls to row 11,
 * since row 12 is filled.
 */
public static boolean  _checkgrid() throws Exception{
boolean _moved = false;
int _i = 0;
_moved = false;
mostCurrent._game.tempBarLength = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._game.activeBarLength-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
// drop the block one layer while the cell below is free
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[mostCurrent._game.imvActiveX[_i]][(int) (mostCurrent._game.imvActiveLayer[_i]+1)].filled) && mostCurrent._game.imvDropped[_i]==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._game.imvActive[_i].setTop((int) (mostCurrent._game.imvActive[_i].getTop()+mostCurrent._game.width));
mostCurrent._game.imvActiveLayer[_i] = (int) (mostCurrent._game.imvActiveLayer[_i]+1);
mostCurrent._game.imvActive[_i].setBitmap((mostCurrent._block.bmpOh[mostCurrent._game.imvBmpNo[_i]].getObject()));
_moved = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._game.imvActiveLayer[_i]==mostCurrent._game.activeLayer) { 
mostCurrent._game.tempBarLength = (int) (mostCurrent._game.tempBarLength+1);
mostCurrent._game.imvActive[_i].setBitmap((mostCurrent._block.bmpCaged[mostCurrent._game.imvBmpNo[_i]].getObject()));
 }else {
if (_playsound) { 
_mdpcloink.Play();};
mostCurrent._game.imvActive[_i].setBitmap((mostCurrent._block.bmpSad[mostCurrent._game.imvBmpNo[_i]].getObject()));
 };
 }
};
if (true) return _moved;
return false;
}
/**
 * Finds the first entry the score beats (strictly), shifts the lower entries down one place so the
 * last drops out, and inserts the score. Example: 500, 400, 300, … with score 450 gives n 1,
 * entries 2-9 take the values of 1-8, and the table becomes 500, 450, 400, 300, …. A score equal
 * to an entry goes below it; one that beats none leaves the table and the file unchanged.
 */
public static String  _checkhighscores() throws Exception{
int _i = 0;
int _n = 0;
_newhighscore = anywheresoftware.b4a.keywords.Common.False;
_n = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if (mostCurrent._score.current>_highscore[_i]) { 
_newhighscore = anywheresoftware.b4a.keywords.Common.True;
_n = _i;
// ends the search
_i = (int) (10);
 };
 }
};
if (_newhighscore) { 
if (_n==9) { 
_highscore[(int) (9)] = mostCurrent._score.current;
 }else {
{
final int step8 = -1;
final int limit8 = (int) (_n+1);
_i = (int) (9) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_highscore[_i] = _highscore[(int) (_i-1)];
 }
};
_highscore[_n] = mostCurrent._score.current;
 };
_savehighscores();
 };
return "";
}
/**
 * Clears every cell of the 42 × 40 array, visible or not, since maxY is 39, then repaints through
 * _cleargrid2; maxY must already be set by _initgamedata.
 */
public static String  _cleargrid() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (41);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
{
final int step3 = 1;
final int limit3 = mostCurrent._game.maxY;
_j = (int) (0) ;
for (;(step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3) ;_j = ((int)(0 + _j + step3))  ) {
mostCurrent._grid[_i][_j].filled = anywheresoftware.b4a.keywords.Common.False;
 }
};
 }
};
_cleargrid2();
return "";
}
/**
 * Picks a random background from bg0 to bg5 (Rnd's upper bound is exclusive) and clears both
 * canvases without touching the cell flags, which is why _initgamefromsaved calls this instead of
 * _cleargrid.
 */
public static String  _cleargrid2() throws Exception{
mostCurrent._game.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6)))+".jpg").getObject()));
mostCurrent._game.cvsGrid.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._game.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._game.pnlActive.Invalidate();
mostCurrent._game.pnlGrid.Invalidate();
return "";
}
/**
 * Makes the parent folder and then the game folder, and only when external storage is writable.
 */
public static String  _createfolders() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack");
 };
 };
return "";
}
/**
 * Each time the ad is shown it requests a fresh ad and raises the view above the panels.
 */
public static String  _displayad(boolean _display) throws Exception{
mostCurrent._adview1.setVisible(_display);
mostCurrent._adview1.setEnabled(_display);
if (_display) { 
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.BringToFront();
 };
return "";
}
/**
 * Draws the ten scores as centred digit bitmaps, one row each. icat is height/11 and the spacing
 * is icat/11. Rows start at one spacing and step icat plus one spacing, so ten rows take about
 * 11·icat, the full height. A height of 1100 gives icat 100, spacing 9 and row tops 9, 118, …,
 * 990. Every entry equal to the current score is red, so a tie highlights both rows.
 */
public static String  _displayhighscores() throws Exception{
int _icat = 0;
int _ispacing = 0;
int _i = 0;
int _itop = 0;
String _score2 = "";
int _ileft = 0;
int _ichar = 0;
int _digit = 0;
_loghighscores();
mostCurrent._cvshighscores.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_icat = (int) (mostCurrent._pnlhighscores.getHeight()/(double)11);
_ispacing = (int) (_icat/(double)11);
_i = 0;
_itop = _ispacing;
{
final int step6 = 1;
final int limit6 = (int) (9);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_score2 = BA.NumberToString(_highscore[_i]);
// Centres the row: a 600 px panel with 100 px digits and four digits starts the first digit at
// 100.
_ileft = (int) (((mostCurrent._pnlhighscores.getWidth()-_score2.length()*_icat)/(double)2));
mostCurrent._hrect.setTop(_itop);
mostCurrent._hrect.setBottom((int) (_itop+_icat));
{
final int step13 = 1;
// The loop draws all but the last digit and leaves _ichar on the last index, which the code after
// it draws. For "1250" the loop draws 1, 2 and 5 and substring(3) gives 0; for "0" the loop is
// skipped and substring(0) gives 0.
final int limit13 = (int) (_score2.length()-2);
_ichar = (int) (0) ;
for (;(step13 > 0 && _ichar <= limit13) || (step13 < 0 && _ichar >= limit13) ;_ichar = ((int)(0 + _ichar + step13))  ) {
mostCurrent._hrect.setLeft(_ileft);
mostCurrent._hrect.setRight((int) (_ileft+_icat));
_digit = (int) (BA.ObjectToNumber(_score2.substring(_ichar,(int) (_ichar+1))));
// the current score is drawn in red
if (_score2.equals(BA.NumberToString(mostCurrent._score.current))) { 
mostCurrent._cvshighscores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpRedNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._hrect.getObject()));
 }else {
mostCurrent._cvshighscores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._hrect.getObject()));
 };
_ileft = (int) (_ileft+_icat);
 }
};
mostCurrent._hrect.setLeft(_ileft);
mostCurrent._hrect.setRight((int) (_ileft+_icat));
_digit = (int) (BA.ObjectToNumber(_score2.substring(_ichar)));
if (_score2.equals(BA.NumberToString(mostCurrent._score.current))) { 
mostCurrent._cvshighscores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpRedNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._hrect.getObject()));
 }else {
mostCurrent._cvshighscores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._hrect.getObject()));
 };
_itop = (int) (_itop+_icat+_ispacing);
 }
};
mostCurrent._pnlhighscores.Invalidate();
return "";
}
/**
 * Shows or hides a panel by its position. Without animation a shown panel goes to left 0 and a
 * hidden one to left screen.x, with visibility set to match. With animation, visibility is left
 * alone and _animatepanel slides the panel. Enabled always follows show. Each call sets the ad's
 * state, so of the usual pair of calls the second one decides it.
 */
public static String  _displaypanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _show,boolean _showhidead,boolean _animate,int _ox,int _oy,int _aid,boolean _instant) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_animate)) { 
_pnl.setVisible(_show);};
_pnl.setEnabled(_show);
if (_show) { 
if (_animate) { 
_animatepanel(_pnl,_ox,_oy,_aid);
 }else {
_pnl.setLeft((int) (0));
 };
 }else {
if (_animate) { 
_animatepanel(_pnl,_ox,_oy,_aid);}
else {
_pnl.setLeft((int) (mostCurrent._screen.x));};
 };
_displayad(_showhidead);
return "";
}
/**
 * Fixes the bar into the grid after a drop. Each block's current bitmap, caged or sad from
 * _checkgrid, is painted into the grid canvas at its cell, its view is parked at screen.x and its
 * cell is marked filled. Fallen blocks are marked too, so they stay as obstacles though they do
 * not count toward the next bar.
 */
public static String  _drawactivetogrid() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.activeBarLength-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Cells are square: column 3 with width 72 spans 216 to 288 px.
mostCurrent._game.tRect.setLeft((int) (mostCurrent._game.imvActiveX[_i]*mostCurrent._game.width));
mostCurrent._game.tRect.setTop((int) (mostCurrent._game.imvActiveLayer[_i]*mostCurrent._game.width));
mostCurrent._game.tRect.setRight((int) (mostCurrent._game.tRect.getLeft()+mostCurrent._game.width));
mostCurrent._game.tRect.setBottom((int) (mostCurrent._game.tRect.getTop()+mostCurrent._game.width));
mostCurrent._game.imvActive[_i].setLeft((int) (mostCurrent._screen.x));
mostCurrent._game.cvsGrid.DrawBitmap((android.graphics.Bitmap)(mostCurrent._game.imvActive[_i].getBitmap()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._game.tRect.getObject()));
mostCurrent._grid[mostCurrent._game.imvActiveX[_i]][mostCurrent._game.imvActiveLayer[_i]].filled = anywheresoftware.b4a.keywords.Common.True;
 }
};
return "";
}
/**
 * Repaints the grid canvas: x vertical lines plus one on the right edge, y+1 horizontal lines down
 * to gridHeight, then a caged bitmap in every filled visible cell. The cat in each filled cell is
 * picked at random on every call, so after a load the cats may differ from those shown when
 * saving.
 */
public static String  _drawgrid(int _color) throws Exception{
int _i = 0;
int _j = 0;
mostCurrent._game.gridColor = _color;
_i = 0;
_j = 0;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._game.x-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
mostCurrent._game.cvsGrid.DrawLine((float) (_i*mostCurrent._game.width),(float) (0),(float) (_i*mostCurrent._game.width),mostCurrent._game.gridHeight,mostCurrent._game.gridColor,(float) (1));
 }
};
mostCurrent._game.cvsGrid.DrawLine((float) (mostCurrent._screen.x-1),(float) (0),(float) (mostCurrent._screen.x-1),mostCurrent._game.gridHeight,mostCurrent._game.gridColor,(float) (1));
{
final int step8 = 1;
final int limit8 = mostCurrent._game.y;
_j = (int) (0) ;
for (;(step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8) ;_j = ((int)(0 + _j + step8))  ) {
mostCurrent._game.cvsGrid.DrawLine((float) (0),(float) (_j*mostCurrent._game.width),mostCurrent._screen.x,(float) (_j*mostCurrent._game.width),mostCurrent._game.gridColor,(float) (1));
 }
};
// the bottom row is always filled
{
final int step10 = 1;
final int limit10 = (int) (41);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
mostCurrent._grid[_i][(int) (mostCurrent._game.y-1)].filled = anywheresoftware.b4a.keywords.Common.True;
 }
};
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._game.y-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
mostCurrent._game.tRect.setTop((int) (_i*mostCurrent._game.width));
mostCurrent._game.tRect.setBottom((int) (mostCurrent._game.tRect.getTop()+mostCurrent._game.width));
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._game.x-1);
_j = (int) (0) ;
for (;(step16 > 0 && _j <= limit16) || (step16 < 0 && _j >= limit16) ;_j = ((int)(0 + _j + step16))  ) {
if (mostCurrent._grid[_j][_i].filled) { 
mostCurrent._game.tRect.setLeft((int) (_j*mostCurrent._game.width));
mostCurrent._game.tRect.setRight((int) (mostCurrent._game.tRect.getLeft()+mostCurrent._game.width));
mostCurrent._game.cvsGrid.DrawBitmap((android.graphics.Bitmap)(mostCurrent._block.bmpCaged[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._game.tRect.getObject()));
 };
 }
};
 }
};
return "";
}
/**
 * Stops the music and ends the run. With a new high score, the win sound and message lead to the
 * table and then to the replay prompt, which appears only if each dialog returns POSITIVE. Without
 * one, a different sound plays and the replay prompt follows at once.
 */
public static String  _endgame() throws Exception{
int _response = 0;
int _response2 = 0;
if (_playmusic) { 
_mdpbg.Pause();};
if (_newhighscore) { 
if (_playsound) { 
_mdpwin.Play();};
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("","New High Score!","OK","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_displayhighscores();
_response2 = 0;
_response2 = mostCurrent._dlghighscores.Show("High Scores","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response2==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_playnewgame();
 };
 };
 }else {
if (_playsound) { 
_mdpfuu.Play();};
_playnewgame();
 };
return "";
}
/**
 * Starts the bonus animation: the banner enters from the left, one scale unit already showing, and
 * the points image enters from the right. _tmrbonus_tick moves both and awards the points when the
 * banner leaves the screen.
 */
public static String  _endlevel() throws Exception{
mostCurrent._score.imvBonus.setLeft((int) (-mostCurrent._score.imvBonus.getWidth()+mostCurrent._screen.scale));
// The index is the remaining bar length, 1 to 9 here, because _checkactivelevel ends the game on 0
// before it reaches _endlevel.
mostCurrent._score.imvBonusPoints.setBitmap((mostCurrent._score.bmpBonus[mostCurrent._game.activeBarLength].getObject()));
mostCurrent._score.imvBonusPoints.setLeft((int) (mostCurrent._screen.x-mostCurrent._screen.scale));
_tmrbonus.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_playsound) { 
_mdpsuccess.Play();};
return "";
}
public static String  _gameowned() throws Exception{
// Every level is won: the game ends as a lost one does, with the high scores and "Play Again?".
_checkhighscores();
_endgame();
return "";
}
/**
 * Reads the pixel of the canvas's bitmap under a touch, with the coordinates truncated to whole
 * pixels.
 */
public static int  _getpaneltouchcolor(anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs,float _paneltouchx,float _paneltouchy) throws Exception{
if (true) return _cvs.getBitmap().GetPixel((int) (_paneltouchx),(int) (_paneltouchy));
return 0;
}
/**
 * Allocates this instance's arrays and wrappers; it runs through the globals event before
 * activity_create on every creation. Each cell object of the 42 × 40 grid is created here, so
 * _initgriddata only initialises them.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new AdViewWrapper();
_proversion = anywheresoftware.b4a.keywords.Common.False;
_playsound = false;
_playmusic = false;
mostCurrent._anmpanel = new _anmpaneldata[(int) (2)];
{
int d0 = mostCurrent._anmpanel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmpanel[i0] = new _anmpaneldata();
}
}
;
mostCurrent._anmpanelcustom = new _anmpaneldata();
_swipe_left = 0;
_swipe_right = 0;
_swipe_up = 0;
_swipe_down = 0;
_pnl_main = 0;
_pnl_game = 0;
_pnl_custom = 0;
mostCurrent._screen = new _screendata();
_loadsaved = false;
mostCurrent._grid = new _griddata[(int) (42)][];
{
int d0 = mostCurrent._grid.length;
int d1 = (int) (40);
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._grid[i0] = new _griddata[d1];
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._grid[i0][i1] = new _griddata();
}
}
}
;
mostCurrent._game = new _gamedata();
mostCurrent._block = new _blocktype();
_newhighscore = false;
_highscore = new int[(int) (10)];
mostCurrent._pnlhighscores = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblhighscores = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cvshighscores = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._dlghighscores = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
mostCurrent._hrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._score = new _scoredata();
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhighscores = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnwazumbi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Turning sound on plays the click directly, because _playsound is still false at that point.
 */
public static String  _imvsound_click() throws Exception{
if (_playsound) { 
_playsound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game.imvSound.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-off.png").getObject()));
 }else {
_mdpclick.Play();
_playsound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game.imvSound.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-on.png").getObject()));
 };
return "";
}
/**
 * Parks all ten block views off the right edge, one cell in size, on the current layer; _seedbar
 * positions the ones in use.
 */
public static String  _initactiveimageviews() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._game.imvActive[_i].SetLayout((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._game.width),(int) (mostCurrent._game.width));
mostCurrent._game.imvActiveLayer[_i] = mostCurrent._game.activeLayer;
 }
};
return "";
}
/**
 * Order matters. _initscreen sets the metrics the later steps size everything by.
 * _initslidingpanels sets _pnl_game and _pnl_main before _initgamedata and _initmainpanel tag
 * panels with them. _initgamedata creates the game panel, the blocks and maxY, which
 * _initscoredata, _initbuttons and _initgriddata use.
 */
public static String  _initapp() throws Exception{
_initsounds();
_inittimers();
_initscreen();
_initslidingpanels();
_initgamedata();
_initscoredata();
_inithighscoresdialog();
_initbuttons();
_initgriddata();
_initmainpanel();
_loadhighscores();
_displayad(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads five cat kinds from assets, each with four left and four right frames plus one sad, one oh
 * and one caged bitmap.
 */
public static String  _initblocks() throws Exception{
int _i = 0;
int _j = 0;
mostCurrent._block.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (4);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
{
final int step3 = 1;
final int limit3 = (int) (3);
_j = (int) (0) ;
for (;(step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3) ;_j = ((int)(0 + _j + step3))  ) {
mostCurrent._block.bmpHappyLeft[_i][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frameLeft-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
mostCurrent._block.bmpHappyRight[_i][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frameRight-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
 }
};
mostCurrent._block.bmpSad[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"littler-"+BA.NumberToString(_i)+".png");
mostCurrent._block.bmpOh[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sad-"+BA.NumberToString(_i)+".png");
mostCurrent._block.bmpCaged[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cage-cat-"+BA.NumberToString(_i)+".png");
 }
};
return "";
}
/**
 * Places three square controls, four scale units each, in the strip under the grid at 1, 6 and 11
 * units from the left; with scale 22.5 that is 22, 135 and 247 px.
 */
public static String  _initbuttons() throws Exception{
mostCurrent._game.btnExitGame.Initialize(mostCurrent.activityBA,"btnExitGame");
mostCurrent._game.btnExitGame.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.btnExitGame.getObject()),(int) (mostCurrent._screen.scale),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4));
mostCurrent._game.imvSound.Initialize(mostCurrent.activityBA,"imvSound");
mostCurrent._game.imvSound.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-on.png").getObject()));
mostCurrent._game.imvSound.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.imvSound.getObject()),(int) (6*mostCurrent._screen.scale),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4));
mostCurrent._game.btnMusic.Initialize(mostCurrent.activityBA,"btnMusic");
mostCurrent._game.btnMusic.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"music.png").getObject()));
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.btnMusic.getObject()),(int) (11*mostCurrent._screen.scale),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4));
return "";
}
/**
 * Starts a level from its parameters: column count, bar length, starting score, bar interval and
 * level number. It clears the grid and derives the cell size and row count from the column count.
 * _updatescore(0) then draws the score, and _checkactivelevel moves to the first free row and
 * schedules the first bar.
 */
public static String  _initgame(int _gx,int _gstartlength,int _gstartscore,long _tmrinterval,int _gamelevel) throws Exception{
mostCurrent._game.gameLevel = _gamelevel;
_tmrbar.setInterval(_tmrinterval);
mostCurrent._score.current = _gstartscore;
mostCurrent._score.imvBonus.setLeft((int) (-mostCurrent._score.imvBonus.getWidth()));
mostCurrent._score.imvBonusPoints.setLeft((int) (mostCurrent._screen.x));
mostCurrent._game.beginSeedDelay = anywheresoftware.b4a.keywords.Common.True;
_cleargrid();
mostCurrent._game.beginningBarLength = _gstartlength;
mostCurrent._game.activeBarLength = _gstartlength;
mostCurrent._game.x = _gx;
// For example, a screen 720 wide with x=10 gives width 72. If gridMaxHeight is 1000, y is 13 and
// gridHeight 936, leaving 64 px unused under the grid. y is kept at or below maxY+1, 40, because
// row y-1 indexes the 40-row grid: on a tall screen the rest is left unused.
mostCurrent._game.width = (float) (mostCurrent._screen.x/(double)mostCurrent._game.x);
mostCurrent._game.y = (int) Math.min(mostCurrent._game.gridMaxHeight/(double)mostCurrent._game.width, mostCurrent._game.maxY+1);
mostCurrent._game.gridHeight = mostCurrent._game.y*mostCurrent._game.width;
// Starts on the filled bottom row; _checkactivelevel below moves it up one row before the first
// bar.
mostCurrent._game.activeLayer = (int) (mostCurrent._game.y-1);
_drawgrid(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_initactiveimageviews();
_updatescore((int) (0));
_checkactivelevel();
if (_playmusic) { 
_mdpbg.Play();
_mdpbg.setLooping(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds the game panel one screen to the right, below the 50 dip ad strip, with two full-width
 * layers for the grid and the moving bar, the bar layer on top, above a control strip four scale
 * units high. maxY 39 matches the 40 rows allocated in _globals. The new-game defaults are 10
 * columns, a bar of 5 and a 125 ms bar interval.
 */
public static String  _initgamedata() throws Exception{
int _i = 0;
mostCurrent._game.Initialize();
mostCurrent._game.maxY = (int) (39);
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),(int) (mostCurrent._screen.x),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._game.cvs.Initialize((android.view.View)(mostCurrent._game.pnl.getObject()));
mostCurrent._game.pnl.setTag((Object)(_pnl_game));
mostCurrent._game.pnlGrid.Initialize(mostCurrent.activityBA,"pnlGrid");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.pnlGrid.getObject()),(int) (0),(int) (0),mostCurrent._game.pnl.getWidth(),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4));
mostCurrent._game.cvsGrid.Initialize((android.view.View)(mostCurrent._game.pnlGrid.getObject()));
mostCurrent._game.pnlGrid.BringToFront();
mostCurrent._game.pnlActive.Initialize(mostCurrent.activityBA,"pnlActive");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.pnlActive.getObject()),(int) (0),(int) (0),mostCurrent._game.pnl.getWidth(),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4));
mostCurrent._game.pnlActive.BringToFront();
mostCurrent._game.tRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._game.gridMaxHeight = (float) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4);
_initblocks();
mostCurrent._game.newGameBarLength = (int) (5);
mostCurrent._game.newGameX = (int) (10);
mostCurrent._game.newGameBarTimer = (long) (125);
{
final int step30 = 1;
final int limit30 = (int) (9);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))  ) {
mostCurrent._game.imvActive[_i].Initialize(mostCurrent.activityBA,"imvActive");
mostCurrent._game.imvActive[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._game.pnlActive.AddView((android.view.View)(mostCurrent._game.imvActive[_i].getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
 }
};
return "";
}
/**
 * Resumes a game read by _loadgame. Unlike _initgame it keeps the cell flags, clearing only the
 * canvases through _cleargrid2, and it takes x, y, activeLayer and the interval as loaded.
 * _loadgame stored activeLayer one higher because _checkactivelevel here lowers it again.
 */
public static String  _initgamefromsaved() throws Exception{
mostCurrent._score.imvBonus.setLeft((int) (-mostCurrent._score.imvBonus.getWidth()));
mostCurrent._score.imvBonusPoints.setLeft((int) (mostCurrent._screen.x));
mostCurrent._game.beginSeedDelay = anywheresoftware.b4a.keywords.Common.True;
_cleargrid2();
mostCurrent._game.activeBarLength = mostCurrent._game.beginningBarLength;
mostCurrent._game.width = (float) (mostCurrent._screen.x/(double)mostCurrent._game.x);
mostCurrent._game.gridHeight = mostCurrent._game.y*mostCurrent._game.width;
_drawgrid(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_initactiveimageviews();
_updatescore((int) (0));
_checkactivelevel();
if (_playmusic) { 
_mdpbg.Play();
_mdpbg.setLooping(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Initialises every cell object and then clears the grid; needs the maxY set by _initgamedata.
 */
public static String  _initgriddata() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (41);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
{
final int step3 = 1;
final int limit3 = mostCurrent._game.maxY;
_j = (int) (0) ;
for (;(step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3) ;_j = ((int)(0 + _j + step3))  ) {
mostCurrent._grid[_i][_j].Initialize();
 }
};
 }
};
_cleargrid();
return "";
}
/**
 * The table panel is 80% of the screen width and 70% of its height; _displayhighscores sizes its
 * rows from that height.
 */
public static String  _inithighscoresdialog() throws Exception{
mostCurrent._pnlhighscores.Initialize(mostCurrent.activityBA,"pnlHighScores");
mostCurrent._dlghighscores.AddView((android.view.View)(mostCurrent._pnlhighscores.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._cvshighscores.Initialize((android.view.View)(mostCurrent._pnlhighscores.getObject()));
mostCurrent._hrect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
return "";
}
/**
 * Lays out five square buttons in two columns. For a 720 × 1200 panel: row height 200, spacing 33,
 * button size 240, columns at 80 and 400, and tops 33, 266, 500, 733 and 933. Buttons are taller
 * than the 233 px row step, but neighbours alternate columns and same-column buttons are 466 px
 * apart, so none overlap.
 */
public static String  _initmainpanel() throws Exception{
float _iheight = 0f;
float _ispacing = 0f;
float _iwidth = 0f;
float _ileft = 0f;
float _ileft2 = 0f;
mostCurrent._pnlmain.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnlmain.setLeft((int) (0));
mostCurrent._pnlmain.setWidth((int) (mostCurrent._screen.x));
mostCurrent._pnlmain.setHeight((int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlmain.setTag((Object)(_pnl_main));
_iheight = (float) (mostCurrent._pnlmain.getHeight()/(double)6);
_ispacing = (float) (_iheight/(double)6);
_iwidth = (float) (mostCurrent._pnlmain.getWidth()/(double)3);
_ileft = (float) (_iwidth/(double)3);
_ileft2 = (float) (_ileft+_ileft+_iwidth);
// buttons alternate between the left and right column
mostCurrent._btnplay.setTop((int) (_ispacing));
mostCurrent._btnplay.setLeft((int) (_ileft));
mostCurrent._btnplay.setHeight((int) (_iwidth));
mostCurrent._btnplay.setWidth((int) (_iwidth));
mostCurrent._btnload.setTop((int) (_ispacing+_iheight+_ispacing));
mostCurrent._btnload.setLeft((int) (_ileft2));
mostCurrent._btnload.setHeight((int) (_iwidth));
mostCurrent._btnload.setWidth((int) (_iwidth));
mostCurrent._btnhighscores.setTop((int) (_ispacing+_iheight+_ispacing+_iheight+_ispacing));
mostCurrent._btnhighscores.setLeft((int) (_ileft));
mostCurrent._btnhighscores.setHeight((int) (_iwidth));
mostCurrent._btnhighscores.setWidth((int) (_iwidth));
mostCurrent._btnwazumbi.setTop((int) (_ispacing+_iheight+_ispacing+_iheight+_ispacing+_iheight+_ispacing));
mostCurrent._btnwazumbi.setLeft((int) (_ileft2));
mostCurrent._btnwazumbi.setHeight((int) (_iwidth));
mostCurrent._btnwazumbi.setWidth((int) (_iwidth));
mostCurrent._btnexit.setTop((int) (_ispacing+_iheight+_ispacing+_iheight+_ispacing+_iheight+_ispacing+_iheight));
mostCurrent._btnexit.setLeft((int) (_ileft));
mostCurrent._btnexit.setHeight((int) (_iwidth));
mostCurrent._btnexit.setWidth((int) (_iwidth));
return "";
}
/**
 * Each level widens the grid by one column, up to 30, and the bar gains one cell, capped at 9. The
 * bar interval shrinks by 5 ms while above 10: 125, 120, …, and from 15 it ends at 10 and stays
 * there. Past 30 columns, _gameowned ends the game with its high scores and "Play Again?".
 */
public static String  _initnextlevel() throws Exception{
long _tmrinterval = 0L;
if (mostCurrent._game.x<30) { 
mostCurrent._game.activeBarLength = (int) (mostCurrent._game.activeBarLength+1);
if (mostCurrent._game.activeBarLength>9) { 
mostCurrent._game.activeBarLength = (int) (9);};
_tmrinterval = _tmrbar.getInterval();
if (_tmrinterval>10) { 
_tmrinterval = (long) (_tmrinterval-5);};
_initgame((int) (mostCurrent._game.x+1),mostCurrent._game.activeBarLength,mostCurrent._score.current,_tmrinterval,(int) (mostCurrent._game.gameLevel+1));
 }else {
_gameowned();
 };
return "";
}
/**
 * The score panel fills the right half of the control strip. Digits 0-9 load in black and red, and
 * bonus images only for 1-9, since _endlevel picks a bonus by a bar length of at least 1. Both
 * bonus views start just off the right edge of the grid panel, one eighth and one quarter of the
 * panel height down.
 */
public static String  _initscoredata() throws Exception{
int _i = 0;
mostCurrent._score.Initialize();
mostCurrent._score.pnl.Initialize(mostCurrent.activityBA,"pnlScore");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._score.pnl.getObject()),(int) (mostCurrent._screen.x/(double)2),(int) (mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*4),(int) (mostCurrent._screen.x/(double)2),(int) (mostCurrent._screen.scale*4));
mostCurrent._score.cvs.Initialize((android.view.View)(mostCurrent._score.pnl.getObject()));
{
final int step5 = 1;
final int limit5 = (int) (9);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
mostCurrent._score.bmpNumber[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+"-8.png");
mostCurrent._score.bmpRedNumber[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+"-r8.png");
if (_i>0) { 
mostCurrent._score.bmpBonus[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+"000-6.png");};
 }
};
mostCurrent._score.tRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._score.imvBonus.Initialize(mostCurrent.activityBA,"imvBonus");
mostCurrent._score.imvBonus.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bonus1-6.png").getObject()));
mostCurrent._score.imvBonus.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._game.pnlGrid.AddView((android.view.View)(mostCurrent._score.imvBonus.getObject()),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight()/(double)8),(int) (mostCurrent._screen.x/(double)2),(int) (mostCurrent._game.pnl.getHeight()/(double)8));
mostCurrent._score.imvBonusPoints.Initialize(mostCurrent.activityBA,"imvBonusPoints");
mostCurrent._score.imvBonusPoints.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1000-6.png").getObject()));
mostCurrent._score.imvBonusPoints.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._game.pnlGrid.AddView((android.view.View)(mostCurrent._score.imvBonusPoints.getObject()),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight()/(double)4),(int) (mostCurrent._screen.x/(double)2),(int) (mostCurrent._game.pnl.getHeight()/(double)8));
return "";
}
/**
 * On screens taller than 800 px, 50 dip is taken off the usable height. The 320 × 50 dip ad view
 * is centred at the top: a 720 px width at density 2 puts it at left 40, with scale 22.5.
 */
public static String  _initscreen() throws Exception{
mostCurrent._screen.x = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height>800) { 
mostCurrent._screen.y = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 }else {
mostCurrent._screen.y = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
 };
mostCurrent._screen.scale = (float) (mostCurrent._screen.x/(double)32);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (mostCurrent._screen.x/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * The slide timers tick every 5 ms. The direction and tag constants are set here, before any panel
 * is tagged or moved.
 */
public static String  _initslidingpanels() throws Exception{
_tmranimatepanel.Initialize(processBA,"tmrAnimatePanel",(long) (5));
_tmrcustompanel.Initialize(processBA,"tmrCustomPanel",(long) (5));
mostCurrent._anmpanel[(int) (0)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmpanel[(int) (1)].active = anywheresoftware.b4a.keywords.Common.False;
_swipe_left = (int) (-1);
_swipe_right = (int) (1);
_swipe_up = (int) (-1);
_swipe_down = (int) (1);
_pnl_main = (int) (0);
_pnl_game = (int) (1);
_pnl_custom = (int) (3);
return "";
}
/**
 * Sets both sound flags on and loads eight players from assets; _releasesounds releases the same
 * eight, and each resume runs both in turn.
 */
public static String  _initsounds() throws Exception{
_playmusic = anywheresoftware.b4a.keywords.Common.True;
_playsound = anywheresoftware.b4a.keywords.Common.True;
_mdpcloink.Initialize2(processBA,"mdpCloink");
_mdpcloink.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cloink2.mp3");
_mdpbleep.Initialize2(processBA,"mdpBleep");
_mdpbleep.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bleep.wav");
_mdpsuccess.Initialize2(processBA,"mdpSuccess");
_mdpsuccess.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"success.wav");
_mdpclick.Initialize2(processBA,"mdpClick");
_mdpclick.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cat3.ogg");
_mdpcrisp.Initialize2(processBA,"mdpCrisp");
_mdpcrisp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CRISP.wav");
_mdpfuu.Initialize2(processBA,"mdpFuu");
_mdpfuu.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FUU2.wav");
_mdpbg.Initialize2(processBA,"mdpBG");
_mdpbg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"INDS_03.MID");
_mdpwin.Initialize2(processBA,"mdpWin");
_mdpwin.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win2.wav");
return "";
}
/**
 * Periods in ms: bar 20 (replaced for each level by _initgame), seed 1000, drop 50 and bonus 50;
 * none is enabled here.
 */
public static String  _inittimers() throws Exception{
_tmrbar.Initialize(processBA,"tmrBar",(long) (20));
_tmrseed.Initialize(processBA,"tmrSeed",(long) (1000));
_tmrdrop.Initialize(processBA,"tmrDrop",(long) (50));
_tmrbonus.Initialize(processBA,"tmrBonus",(long) (50));
return "";
}
/**
 * Reads the file written by _savegame: score, level, x, y, activeLayer, bar interval and bar
 * length, then x·y cells column by column, 1 for filled. For x 10 and y 13 the file has 137 lines,
 * and cell (2, 5) sits at 7 + 2·13 + 5 = 38. activeLayer is stored plus one because
 * _initgamefromsaved lowers it. Play resumes once the game panel has slid in.
 */
public static String  _loadgame() throws Exception{
anywheresoftware.b4a.objects.collections.List _savedgame = null;
long _tmrinterval = 0L;
int _y1 = 0;
int _x1 = 0;
int _counter = 0;
if (_playsound) { 
_mdpclick.Play();};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack/saved.txt")) { 
_savedgame = new anywheresoftware.b4a.objects.collections.List();
_savedgame.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack/saved.txt"));
mostCurrent._score.current = (int) (BA.ObjectToNumber(_savedgame.Get((int) (0))));
mostCurrent._game.gameLevel = (int) (BA.ObjectToNumber(_savedgame.Get((int) (1))));
mostCurrent._game.x = (int) (BA.ObjectToNumber(_savedgame.Get((int) (2))));
mostCurrent._game.y = (int) (BA.ObjectToNumber(_savedgame.Get((int) (3))));
mostCurrent._game.activeLayer = (int) (BA.ObjectToNumber(_savedgame.Get((int) (4)))+1);
_tmrinterval = BA.ObjectToLongNumber(_savedgame.Get((int) (5)));
_tmrbar.setInterval(_tmrinterval);
// The saved bar length becomes beginningBarLength, which _initgamefromsaved copies to
// activeBarLength.
mostCurrent._game.beginningBarLength = (int) (BA.ObjectToNumber(_savedgame.Get((int) (6))));
_y1 = 0;
_x1 = 0;
_counter = 0;
// grid cells follow the seven header values
_counter = (int) (7);
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._game.x-1);
_x1 = (int) (0) ;
for (;(step15 > 0 && _x1 <= limit15) || (step15 < 0 && _x1 >= limit15) ;_x1 = ((int)(0 + _x1 + step15))  ) {
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._game.y-1);
_y1 = (int) (0) ;
for (;(step16 > 0 && _y1 <= limit16) || (step16 < 0 && _y1 >= limit16) ;_y1 = ((int)(0 + _y1 + step16))  ) {
if ((int)(BA.ObjectToNumber(_savedgame.Get(_counter)))==1) { 
mostCurrent._grid[_x1][_y1].filled = anywheresoftware.b4a.keywords.Common.True;}
else {
mostCurrent._grid[_x1][_y1].filled = anywheresoftware.b4a.keywords.Common.False;};
_counter = (int) (_counter+1);
 }
};
 }
};
_loadsaved = anywheresoftware.b4a.keywords.Common.True;
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.Msgbox("You not saved a game yet.","Meow!",mostCurrent.activityBA);
 };
return "";
}
/**
 * Copies as many entries as the file holds and fills the rest with zeros; a three-line file gives
 * its three values then seven zeros, and with no file all ten are 0.
 */
public static String  _loadhighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _h = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack/scores.txt")) { 
_h = new anywheresoftware.b4a.objects.collections.List();
_h.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack/scores.txt"));
{
final int step4 = 1;
final int limit4 = (int) (_h.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_highscore[_i] = (int) (BA.ObjectToNumber(_h.Get(_i)));
 }
};
{
final int step8 = 1;
final int limit8 = (int) (9);
_i = _h.getSize() ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_highscore[_i] = (int) (0);
 }
};
 }else {
{
final int step11 = 1;
final int limit11 = (int) (9);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_highscore[_i] = (int) (0);
 }
};
 };
_loghighscores();
return "";
}
/**
 * Logs the visible grid as rows of 0 and 1 under a header of column numbers; row labels below 10
 * get a leading space so the columns line up, as in " 5 1 0 0 ".
 */
public static String  _loggrid() throws Exception{
String _colnum = "";
int _x1 = 0;
int _y1 = 0;
_colnum = "";
_x1 = 0;
_y1 = 0;
anywheresoftware.b4a.keywords.Common.Log(" ");
anywheresoftware.b4a.keywords.Common.Log("-----------------------------------------");
_colnum = "   ";
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._game.x-1);
_x1 = (int) (0) ;
for (;(step4 > 0 && _x1 <= limit4) || (step4 < 0 && _x1 >= limit4) ;_x1 = ((int)(0 + _x1 + step4))  ) {
_colnum = _colnum+BA.NumberToString(_x1)+" ";
 }
};
anywheresoftware.b4a.keywords.Common.Log(_colnum);
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._game.y-1);
_y1 = (int) (0) ;
for (;(step8 > 0 && _y1 <= limit8) || (step8 < 0 && _y1 >= limit8) ;_y1 = ((int)(0 + _y1 + step8))  ) {
if (_y1<10) { 
_colnum = " "+BA.NumberToString(_y1)+" ";}
else {
_colnum = BA.NumberToString(_y1)+" ";};
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._game.x-1);
_x1 = (int) (0) ;
for (;(step13 > 0 && _x1 <= limit13) || (step13 < 0 && _x1 >= limit13) ;_x1 = ((int)(0 + _x1 + step13))  ) {
if (mostCurrent._grid[_x1][_y1].filled==anywheresoftware.b4a.keywords.Common.True) { 
_colnum = _colnum+"1 ";
 }else {
_colnum = _colnum+"0 ";
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log(_colnum);
 }
};
anywheresoftware.b4a.keywords.Common.Log("-----------------------------------------");
anywheresoftware.b4a.keywords.Common.Log(" ");
return "";
}
public static String  _loghighscores() throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.Log("------------------High Scores-----------------");
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i)+":"+BA.NumberToString(_highscore[_i]));
 }
};
anywheresoftware.b4a.keywords.Common.Log("----------------------------------------------");
return "";
}
/**
 * Waits for the player before building the next level; only the positive button goes on.
 */
public static String  _nextlevel() throws Exception{
int _response = 0;
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("","Ready?","Go!","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_initnextlevel();
 };
return "";
}
/**
 * No returns to the main screen with the same two-panel slide used when leaving the game.
 */
public static String  _playnewgame() throws Exception{
int _response = 0;
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("Play Again?","Game Over!","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_startnewgame();
 }else {
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (-1),(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * A finger down, accepted only while the bar is moving, stops the bar and starts the drop.
 * beginSeedDelay is set at once, so further touches are ignored until _tmrseed_tick seeds the next
 * bar. Move and up events do nothing.
 */
public static String  _pnlgame_touch(int _action,float _x,float _y) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._game.beginSeedDelay)) { 
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_MOVE,mostCurrent._activity.ACTION_UP)) {
case 0: {
if (_playsound) { 
_mdpbleep.Play();};
mostCurrent._game.beginSeedDelay = anywheresoftware.b4a.keywords.Common.True;
_tmrbar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrdrop.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
return "";
}
/**
 * Creates the process-wide timers and players once; they outlive any one activity instance, while
 * their setup in _initapp is repeated on each creation.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_tmranimatepanel = new anywheresoftware.b4a.objects.Timer();
_tmrcustompanel = new anywheresoftware.b4a.objects.Timer();
_tmrtimer = new anywheresoftware.b4a.objects.Timer();
_tmranimategrid = new anywheresoftware.b4a.objects.Timer();
_mdpclick = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpbloop = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpbleep = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpcloink = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpsuccess = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpcrisp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpfuu = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpwin = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpbg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_tmrbar = new anywheresoftware.b4a.objects.Timer();
_tmrseed = new anywheresoftware.b4a.objects.Timer();
_tmrdrop = new anywheresoftware.b4a.objects.Timer();
_tmrbonus = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _releasesounds() throws Exception{
_mdpcloink.Release();
_mdpbleep.Release();
_mdpsuccess.Release();
_mdpclick.Release();
_mdpcrisp.Release();
_mdpfuu.Release();
_mdpbg.Release();
_mdpwin.Release();
return "";
}
/**
 * Ends a slide by snapping the panel to its final place: slot 0 off the right edge, slot 1 at left
 * 0. This also covers the distance the whole-step moves leave over.
 */
public static String  _resetpanel(int _aid) throws Exception{
mostCurrent._anmpanel[_aid].active = anywheresoftware.b4a.keywords.Common.False;
if (_aid==0) { 
mostCurrent._anmpanel[_aid].pnl.setLeft((int) (mostCurrent._screen.x));};
if (_aid==1) { 
mostCurrent._anmpanel[_aid].pnl.setLeft((int) (0));};
return "";
}
/**
 * Writes the layout that _loadgame reads; the current bar length goes in the slot _loadgame reads
 * as beginningBarLength. Without writable storage it shows a message and writes nothing.
 */
public static String  _savegame() throws Exception{
anywheresoftware.b4a.objects.collections.List _s = null;
int _x1 = 0;
int _y1 = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_s = new anywheresoftware.b4a.objects.collections.List();
_s.Initialize();
_s.Add((Object)(mostCurrent._score.current));
_s.Add((Object)(mostCurrent._game.gameLevel));
_s.Add((Object)(mostCurrent._game.x));
_s.Add((Object)(mostCurrent._game.y));
_s.Add((Object)(mostCurrent._game.activeLayer));
_s.Add((Object)(_tmrbar.getInterval()));
_s.Add((Object)(mostCurrent._game.activeBarLength));
_x1 = 0;
_y1 = 0;
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._game.x-1);
_x1 = (int) (0) ;
for (;(step9 > 0 && _x1 <= limit9) || (step9 < 0 && _x1 >= limit9) ;_x1 = ((int)(0 + _x1 + step9))  ) {
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._game.y-1);
_y1 = (int) (0) ;
for (;(step10 > 0 && _y1 <= limit10) || (step10 < 0 && _y1 >= limit10) ;_y1 = ((int)(0 + _y1 + step10))  ) {
if (mostCurrent._grid[_x1][_y1].filled==anywheresoftware.b4a.keywords.Common.True) { 
_s.Add((Object)(1));}
else {
_s.Add((Object)(0));};
 }
};
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack/saved.txt",_s);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("It appears Cat Stack cannot save to your device.","Oops!",mostCurrent.activityBA);
 };
return "";
}
/**
 * The ten entries are written one per line only if storage is writable; the log is written either
 * way.
 */
public static String  _savehighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _h = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_h = new anywheresoftware.b4a.objects.collections.List();
_h.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (9);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_h.Add((Object)(_highscore[_i]));
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tallyfox/catStack/scores.txt",_h);
 };
_loghighscores();
return "";
}
/**
 * Gives each block of the bar a random cat kind (0-4) and frame (0-3), then places it on
 * activeLayer starting at column x. currentOffset tracks block 0's column, and activeOffset -1
 * makes the bar move left. activeBarSeedFirst mutes the first turn, which comes as the bar
 * finishes entering.
 */
public static String  _seedbar() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.activeBarLength-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._game.imvBmpNo[_i] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5));
mostCurrent._game.imvFrame[_i] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
mostCurrent._game.imvActive[_i].setBitmap((mostCurrent._block.bmpHappyLeft[mostCurrent._game.imvBmpNo[_i]][mostCurrent._game.imvFrame[_i]].getObject()));
// the bar starts just right of the visible grid
mostCurrent._game.imvActive[_i].setLeft((int) (mostCurrent._screen.x+_i*mostCurrent._game.width));
mostCurrent._game.imvActive[_i].setTop((int) (mostCurrent._game.width*mostCurrent._game.activeLayer));
mostCurrent._game.imvActiveLayer[_i] = mostCurrent._game.activeLayer;
// Columns x to x+length-1 lie past the visible grid; _tmrbar_tick brings the bar in one column per
// tick.
mostCurrent._game.imvActiveX[_i] = (int) (mostCurrent._game.x+_i);
mostCurrent._game.imvDropped[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
mostCurrent._game.activeOffset = (int) (-1);
mostCurrent._game.currentOffset = mostCurrent._game.x;
mostCurrent._game.activeBarSeedFirst = anywheresoftware.b4a.keywords.Common.True;
_tmrbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * New games use the defaults from _initgamedata: 10 columns, a bar of 5, score 0, 125 ms and level
 * 0.
 */
public static String  _startnewgame() throws Exception{
int _response = 0;
_response = 0;
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("","Ready?","Go!","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_initgame(mostCurrent._game.newGameX,mostCurrent._game.newGameBarLength,(int) (0),mostCurrent._game.newGameBarTimer,(int) (0));
 };
return "";
}
/**
 * Each tick moves every active slot by its offset times 6 scale units for 5 ticks when screen.y is
 * above 800, otherwise 5 units for 6 ticks; both come to 30 units, and _resetpanel snaps the last
 * 2. With scale 22.5 on a tall screen an incoming panel goes 720, 585, 450, 315, 180, 45, then 0.
 */
public static String  _tmranimatepanel_tick() throws Exception{
int _counter = 0;
int _i = 0;
_counter = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if (mostCurrent._anmpanel[_i].active) { 
// larger steps on tall screens
if (mostCurrent._screen.y>800) { 
mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()+mostCurrent._anmpanel[_i].oX*6*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()+mostCurrent._anmpanel[_i].oY*6*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==5) { 
_resetpanel(_i);};
_counter = (int) (1);
 }else {
mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()+mostCurrent._anmpanel[_i].oX*5*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()+mostCurrent._anmpanel[_i].oY*5*mostCurrent._screen.scale));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==6) { 
_resetpanel(_i);};
_counter = (int) (1);
 };
 };
 }
};
// With no slot active the slide is over: the timer stops and the incoming panel's tag decides
// whether a game starts, while arriving on the main panel starts nothing.
if (_counter==0) { 
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._anmpanel[(int) (1)].pnl.getTag()).equals((Object)(_pnl_game))) { 
if (_loadsaved) { 
_initgamefromsaved();
 }else {
_startnewgame();
 };
 }else if(mostCurrent._anmpanel[(int) (1)].pnl.getTag().equals((Object)(_pnl_main))) { 
 }};
// Raised on every tick so the sliding panels stay below the ad.
mostCurrent._adview1.BringToFront();
return "";
}
/**
 * Moves the bar one column per tick and turns it at the edges. With x 10 and a bar of 5 it enters
 * at column 10, reaches 5 (x minus length) silently on the first pass, goes on to 0 and turns
 * right with a sound, then turns left again at 5. imvFrame counts 0 to 3 and wraps; the frame is
 * used when the bitmaps are swapped at a turn.
 */
public static String  _tmrbar_tick() throws Exception{
int _i = 0;
mostCurrent._game.currentOffset = (int) (mostCurrent._game.currentOffset+mostCurrent._game.activeOffset);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._game.activeBarLength-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
mostCurrent._game.imvActiveX[_i] = (int) (mostCurrent._game.imvActiveX[_i]+mostCurrent._game.activeOffset);
mostCurrent._game.imvActive[_i].setLeft((int) (mostCurrent._game.imvActiveX[_i]*mostCurrent._game.width));
mostCurrent._game.imvFrame[_i] = (int) (mostCurrent._game.imvFrame[_i]+1);
if (mostCurrent._game.imvFrame[_i]>=4) { 
mostCurrent._game.imvFrame[_i] = (int) (0);};
 }
};
// reverse direction at either edge of the grid
if (mostCurrent._game.currentOffset==0) { 
if (_playsound) { 
_mdpcrisp.Play();};
mostCurrent._game.activeOffset = (int) (1);
{
final int step9 = 1;
final int limit9 = mostCurrent._game.activeBarLength;
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
mostCurrent._game.imvActive[_i].setBitmap((mostCurrent._block.bmpHappyRight[mostCurrent._game.imvBmpNo[_i]][mostCurrent._game.imvFrame[_i]].getObject()));
 }
};
 }else if(mostCurrent._game.currentOffset==mostCurrent._game.x-mostCurrent._game.activeBarLength) { 
// The first arrival at x minus length is the bar finishing its entry from the right, so no sound
// plays.
if (mostCurrent._game.activeBarSeedFirst) { 
mostCurrent._game.activeBarSeedFirst = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_playsound) { 
_mdpcrisp.Play();};
 };
mostCurrent._game.activeOffset = (int) (-1);
{
final int step19 = 1;
final int limit19 = mostCurrent._game.activeBarLength;
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ;_i = ((int)(0 + _i + step19))  ) {
mostCurrent._game.imvActive[_i].setBitmap((mostCurrent._block.bmpHappyLeft[mostCurrent._game.imvBmpNo[_i]][mostCurrent._game.imvFrame[_i]].getObject()));
 }
};
 };
return "";
}
/**
 * Each tick moves the banner right and the points left by one scale unit. When the banner reaches
 * the right edge, 1000 points per remaining block are added and the next level is offered. A
 * half-screen banner travels about 47 units, roughly 47 ticks or 2.3 s at 50 ms.
 */
public static String  _tmrbonus_tick() throws Exception{
mostCurrent._score.imvBonus.setLeft((int) (mostCurrent._score.imvBonus.getLeft()+mostCurrent._screen.scale));
mostCurrent._score.imvBonusPoints.setLeft((int) (mostCurrent._score.imvBonusPoints.getLeft()-mostCurrent._screen.scale));
if (mostCurrent._score.imvBonus.getLeft()>=mostCurrent._screen.x) { 
_updatescore((int) (mostCurrent._game.activeBarLength*1000));
_tmrbonus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nextlevel();
 };
return "";
}
/**
 * Runs _checkgrid every 50 ms until no block moves, then fixes the blocks into the grid, shrinks
 * the bar to the blocks resting on the layer and adds 50 points for each: five blocks with three
 * resting give a bar of 3 and 150 points.
 */
public static String  _tmrdrop_tick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_checkgrid())) { 
_tmrdrop.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_drawactivetogrid();
mostCurrent._game.activeBarLength = mostCurrent._game.tempBarLength;
_updatescore((int) (mostCurrent._game.activeBarLength*50));
_checkactivelevel();
 };
return "";
}
/**
 * The seed timer disables itself, so each layer waits one period (1000 ms) before its bar appears;
 * touches are accepted again from here.
 */
public static String  _tmrseed_tick() throws Exception{
_tmrseed.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._game.beginSeedDelay = anywheresoftware.b4a.keywords.Common.False;
_seedbar();
return "";
}
/**
 * Shows a panel on top, optionally with a new background, or hides it behind the others; the click
 * sound plays in both cases.
 */
public static String  _updatepanelhl(anywheresoftware.b4a.objects.PanelWrapper _newpnl,boolean _usesbitmap,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbmp,boolean _show) throws Exception{
if (_playsound) { 
_mdpclick.Play();};
if (_show) { 
if (_usesbitmap) { 
_newpnl.SetBackgroundImage((android.graphics.Bitmap)(_newbmp.getObject()));};
_newpnl.BringToFront();
_newpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_newpnl.SendToBack();
_newpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Adds to the score and redraws it as digit bitmaps centred in the score panel. A 360 × 80 panel
 * with score 1250 gives 360/4 = 90, capped to 80, a left margin of 20 and digits at 20, 100, 180
 * and 260.
 */
public static String  _updatescore(int _scoretoadd) throws Exception{
int _i = 0;
String _strscore = "";
float _width = 0f;
float _ileft = 0f;
int _digit = 0;
_i = 0;
_digit = 0;
_ileft = 0;
mostCurrent._score.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.current = (int) (mostCurrent._score.current+_scoretoadd);
_strscore = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._score.current,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
// digit size: panel width split by digit count, at most the panel height
_width = (float) (mostCurrent._score.pnl.getWidth()/(double)_strscore.length());
if (_width>mostCurrent._score.pnl.getHeight()) { 
_width = (float) (mostCurrent._score.pnl.getHeight());};
_ileft = (float) (((mostCurrent._score.pnl.getWidth()-(_strscore.length()*_width))/(double)2));
mostCurrent._score.tRect.setTop((int) ((mostCurrent._score.pnl.getHeight()-_width)/(double)2));
mostCurrent._score.tRect.setBottom((int) (mostCurrent._score.tRect.getTop()+_width));
// The loop draws all digits but the last and leaves _i on the last index; for a one-digit score it
// is skipped and _i stays 0.
if (_strscore.length()>1) { 
{
final int step9 = 1;
final int limit9 = (int) (_strscore.length()-2);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
mostCurrent._score.tRect.setLeft((int) (_i*_width+_ileft));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_width));
_digit = (int) (BA.ObjectToNumber(_strscore.substring(_i,(int) (_i+1))));
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.tRect.getObject()));
 }
};
 };
mostCurrent._score.tRect.setLeft((int) (_i*_width+_ileft));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_width));
_digit = (int) (BA.ObjectToNumber(_strscore.substring(_i)));
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.tRect.getObject()));
mostCurrent._score.pnl.Invalidate();
return "";
}
}

package cat.stack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common.DialogResponse;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/** Starts the game as a new process would, under Robolectric, and plays the user's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    @Before
    public void freshProcess() throws Exception {
        // Robolectric keeps statics between tests: main's process-wide ones start over here.
        main.isFirst = true;
        main.mostCurrent = null;
        main.previousOne = null;
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        Msgbox.presses.clear();
        // the host's audio: every sound prepares at once and lasts ten minutes, longer than a test
        // (the shadow player piles up events at each turn of a looping sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The app's folder on external storage. */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "tallyfox/catStack");
    }

    static void write(String name, String text) throws IOException {
        folder().mkdirs();
        Files.writeString(new File(folder(), name).toPath(), text);
    }

    static String read(String name) throws IOException {
        return Files.readString(new File(folder(), name).toPath());
    }

    static ActivityController<main> controller;

    /** Launches main and waits until the first layout has run activity_create. */
    static main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        idle(100);
        return main.mostCurrent;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the menu: Play, then Go! at "Ready?"; returns once the panels have slid. */
    static main newGame() {
        main app = start();
        press(DialogResponse.POSITIVE);
        app._btnplay.getObject().performClick();
        idle(100);
        return app;
    }

    /** A finger put down on the screen at (x, y). */
    static void touch(main app, float x, float y) {
        app.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Waits for the next bar, lets it slide until its first cat is in the column, and drops it on
     * the grid, through the panels over the game panel. */
    static void dropAt(main app, int column) {
        waitForBar(app);
        for (int ms = 0; app._game.imvActiveX[0] != column; ms++) {
            assertTrue("the bar never reaches column " + column, ms < 5000);
            idle(1);
        }
        touch(app, 5, app._game.pnl.getTop() + 5);
        idle(600);
    }

    /** Waits out the seed wait, until the next bar is on its way. */
    static void waitForBar(main app) {
        for (int ms = 0; app._game.beginSeedDelay; ms++) {
            assertTrue("no bar comes", ms < 5000);
            idle(1);
        }
    }

    /** Names each image, so that a canvas's drawing tells which one was drawn where. */
    static void label(BitmapWrapper[] images, String name) {
        for (int i = 0; i < images.length; i++)
            shadowOf(images[i].getObject()).setDescription(name + " " + i);
    }

    /** What the canvas has drawn (the host's graphics keep the draws, not their pixels). */
    static String drawing(CanvasWrapper canvas) {
        return shadowOf(canvas.getBitmap().getObject()).getDescription();
    }

    /** The Android player behind a sound. */
    static MediaPlayer player(MediaPlayerWrapper sound) throws Exception {
        java.lang.reflect.Field field = MediaPlayerWrapper.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(sound);
    }

    /** Queues the user's answers to the coming dialogs. */
    static void press(int... responses) {
        for (int r : responses)
            Msgbox.presses.add(r);
    }

    /** The titles of the dialogs shown so far, in order. */
    static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            titles.add(String.valueOf(shadowOf((AlertDialog) d).getTitle()));
        return titles;
    }
}

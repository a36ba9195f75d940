package cat.stack;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.Msgbox;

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
        // the host's audio: every sound has a length and prepares at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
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

    /** Launches main and waits until the first layout has run activity_create. */
    static main start() {
        Robolectric.buildActivity(main.class).setup();
        idle(100);
        return main.mostCurrent;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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

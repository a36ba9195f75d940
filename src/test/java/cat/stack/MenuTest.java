/*
 * Robolectric tests of the menu buttons and the back key. Each one clicks a button with an answer
 * already queued for its confirmation dialog, then checks the result: the drawn score table, a
 * started intent, a killed process or a finishing activity. Counting the dialogs through titles
 * shows that each click asked exactly once.
 */
package cat.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.keywords.Common.DialogResponse;

public class MenuTest extends Harness {
    @Test
    public void highScoresDrawsTheTableInDigitImages() throws Exception {
        write("scores.txt", "900\n700\n500\n");
        main app = start();
        // Both digit sets are labelled, so the recorded draws show which scores came out in red.
        label(app._score.bmpNumber, "digit");
        label(app._score.bmpRedNumber, "red");
        // Closes the High Scores dialog.
        press(DialogResponse.POSITIVE);
        app._btnhighscores.getObject().performClick();

        assertEquals(Arrays.asList("High Scores"), titles());
        // 80% x 70% of a 320 x 470 screen; rows 29 high with a gap of 2, each centred
        assertEquals(256, app._pnlhighscores.getWidth());
        assertEquals(329, app._pnlhighscores.getHeight());
        String table = drawing(app._cvshighscores);
        // 900 is drawn at x = 84, 113 and 142, 29 px apart. The rows start at y = 2, 33 and 64, a
        // step of 31 (29 high plus a 2 px gap).
        assertTrue(table, table.contains("digit 9 at (84,2)") && table.contains("digit 0 at (142,2)"));
        assertTrue(table, table.contains("digit 7 at (84,33)") && table.contains("digit 5 at (84,64)"));
        // the empty slots equal the current score, 0, which is drawn in red
        assertTrue(table, table.contains("red 0 at (113,95)") && table.contains("red 0 at (113,281)"));
    }

    @Test
    public void moreAppsOpensTheStoreSearchOnlyOnMeeooow() {
        main app = start();
        // After No, no activity is started.
        press(DialogResponse.NEGATIVE);
        app._btnwazumbi.getObject().performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        press(DialogResponse.POSITIVE);
        app._btnwazumbi.getObject().performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/search?q=tallyfox", intent.getDataString());
        // One dialog per click, two clicks.
        assertEquals(2, titles().size());
    }

    @Test
    public void exitEndsTheProcessOnlyOnExit() {
        main app = start();
        press(DialogResponse.NEGATIVE);
        app._btnexit.getObject().performClick();
        // No leaves the process alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        press(DialogResponse.POSITIVE);
        app._btnexit.getObject().performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(2, titles().size());
    }

    @Test
    public void backAsksAndFinishesOnlyOnYes() {
        main app = start();
        press(DialogResponse.NEGATIVE);
        // The back key is consumed even when the answer is No.
        assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle(10);
        assertFalse(app.isFinishing());

        press(DialogResponse.POSITIVE);
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertTrue(app.isFinishing());
        // The dialog asked "Are you sure?".
        assertEquals("Are you sure?", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}

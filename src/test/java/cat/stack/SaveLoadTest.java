/*
 * Robolectric tests of saving a game from the game's exit button and loading it from the menu. The
 * exit dialog gives three choices: CANCEL saves and returns to the menu, NEGATIVE goes back to the
 * game, and POSITIVE leaves without saving. The saved file holds one number per line: seven header
 * values, then every cell column by column from the top row down (1 for filled). oneRowStacked
 * brings a game to the point where the bar is on screen, because the button does nothing during
 * the seed wait.
 */
package cat.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import anywheresoftware.b4a.keywords.Common.DialogResponse;

public class SaveLoadTest extends Harness {
    /** A new game with one bar stacked in columns 5..9, and the next bar on screen. */
    static main oneRowStacked() {
        main app = newGame();
        dropAt(app, 5);
        waitForBar(app);
        // One tick takes the bar from the seed wait onto the screen.
        idle(125);
        return app;
    }

    @Test
    public void saveFirstWritesTheGameAndReturnsToTheMenu() throws Exception {
        main app = newGame();
        // while the bar waits off screen, the button does nothing
        app._game.btnExitGame.getObject().performClick();
        assertEquals(Arrays.asList("Ready?"), titles());
        dropAt(app, 5);
        waitForBar(app);
        idle(125);

        // CANCEL is the save choice of "Exit Game?".
        press(DialogResponse.CANCEL);
        app._game.btnExitGame.getObject().performClick();
        assertEquals("Exit Game?", titles().get(1));
        // score, level, columns, rows, row, interval, bar length, then the cells column by column
        StringBuilder expected = new StringBuilder("250\n0\n10\n11\n8\n125\n5\n");
        for (int x = 0; x < 10; x++)
            expected.append("0\n".repeat(9)).append(x < 5 ? "0\n" : "1\n").append("1\n");
        assertEquals(expected.toString(), read("saved.txt"));
        idle(100);
        assertEquals(0, app._pnlmain.getLeft());
    }

    @Test
    public void cancelLetsTheBarRunOnAndJustExitWritesNothing() {
        main app = oneRowStacked();
        press(DialogResponse.NEGATIVE);
        app._game.btnExitGame.getObject().performClick();
        // After NEGATIVE the bar keeps moving, one column left per tick.
        int column = app._game.imvActiveX[0];
        idle(125);
        assertEquals(column - 1, app._game.imvActiveX[0]);

        press(DialogResponse.POSITIVE);
        app._game.btnExitGame.getObject().performClick();
        idle(500);
        // After POSITIVE the bar stops, with no further tick in 500 ms.
        assertEquals(column - 1, app._game.imvActiveX[0]);
        assertEquals(0, app._pnlmain.getLeft());
        assertFalse(folder().toPath().resolve("saved.txt").toFile().exists());
    }

    @Test
    public void savingWithoutStorageTellsAndWritesNothing() {
        main app = oneRowStacked();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // CANCEL chooses saving, and POSITIVE closes the "Oops!" dialog that follows.
        press(DialogResponse.CANCEL, DialogResponse.POSITIVE);
        app._game.btnExitGame.getObject().performClick();
        // Third dialog, after "Ready?" and "Exit Game?".
        assertEquals("Oops!", titles().get(2));
        assertFalse(folder().toPath().resolve("saved.txt").toFile().exists());
    }

    @Test
    public void loadRestoresTheSavedGameAndGoesOnFromItsRow() throws Exception {
        // 12 columns of 11 rows; columns 3..6 stacked from row 7 down
        StringBuilder saved = new StringBuilder("1200\n2\n12\n11\n6\n115\n4\n");
        for (int x = 0; x < 12; x++)
            saved.append("0\n".repeat(7)).append((x >= 3 && x <= 6 ? "1\n" : "0\n").repeat(3)).append("1\n");
        write("saved.txt", saved.toString());
        main app = start();
        app._btnload.getObject().performClick();
        idle(100);

        assertEquals(0, app._game.pnl.getLeft());
        assertEquals(1200, app._score.current);
        assertEquals(2, app._game.gameLevel);
        assertEquals(12, app._game.x);
        assertEquals(4, app._game.activeBarLength);
        assertEquals(115, main._tmrbar.getInterval());
        assertTrue(app._grid[3][7].filled && app._grid[6][9].filled);
        // Column 2 and row 6 are empty.
        assertFalse(app._grid[2][7].filled || app._grid[3][6].filled);
        waitForBar(app);
        assertEquals(6, app._game.imvActiveLayer[0]);
        // At column 3 the 4 cells cover 3..6, all over the stack: 4 × 50 points.
        dropAt(app, 3);
        assertEquals(1200 + 4 * 50, app._score.current);
    }

    @Test
    public void loadWithoutASaveTellsAndStaysOnTheMenu() {
        main app = start();
        app._btnload.getObject().performClick();
        idle(100);
        // With no saved file the first dialog is "Meow!", and neither panel moves.
        assertEquals("Meow!", titles().get(0));
        assertEquals(0, app._pnlmain.getLeft());
        assertEquals((int) app._screen.x, app._game.pnl.getLeft());
    }
}

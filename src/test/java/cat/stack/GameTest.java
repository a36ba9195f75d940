/*
 * Robolectric tests of play: the bar's movement, scoring a drop, finishing a level and the
 * high-score table. dropAt from Harness waits out the seed wait, idles 1 ms at a time until the
 * bar's first cell is in the wanted column, touches near the top of the game panel and idles 600
 * ms. Answers queued with press are used up in order by the dialogs that follow, and titles lists
 * every dialog shown so far, so each test queues exactly as many answers as dialogs it expects.
 * Scores are read from score and highscore.
 */
package cat.stack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.Common.DialogResponse;

public class GameTest extends Harness {
    @Test
    public void newGameSlidesInAndTheBarBouncesBetweenTheEdges() {
        main app = newGame();
        assertEquals(0, app._game.pnl.getLeft());
        // The menu panel has slid out to the screen's width, past the right edge.
        assertEquals((int) app._screen.x, app._pnlmain.getLeft());
        assertEquals(Arrays.asList("Ready?"), titles());
        // Level 0: 10 columns, a bar of 5 cells, a 125 ms tick and a score of 0.
        assertEquals(10, app._game.x);
        assertEquals(5, app._game.activeBarLength);
        assertEquals(125, main._tmrbar.getInterval());
        assertEquals(0, app._score.current);

        waitForBar(app);
        List<Integer> columns = new ArrayList<>();
        // Takes one sample of the first cell's column per 125 ms tick, sixteen samples in all.
        for (int i = 0; i < 16; i++) {
            columns.add(app._game.imvActiveX[0]);
            idle(125);
        }
        // enters from the right, then reverses at column 0 and at column x-5
        assertEquals(Arrays.asList(10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 1, 2, 3, 4, 5), columns);
        // One tick after the last sample (column 5), the bar has moved left again, to 4. Column 5
        // is the leftmost start that keeps a bar of 5 inside 10 columns (cells 5..9).
        assertEquals(4, app._game.imvActiveX[0]);
    }

    @Test
    public void cellsOverTheStackAreKeptAndCellsOverAGapFall() throws Exception {
        main app = newGame();
        label(app._score.bmpNumber, "digit");
        // a touch during the seed wait does nothing
        touch(app, 5, app._game.pnl.getTop() + 5);
        dropAt(app, 5);
        // The first bar lands two rows above the bottom. In the saved file, the bottom row, y-1,
        // is filled in every column.
        int row = app._game.y - 2;
        // Five kept cells at 50 points each give 250.
        assertEquals(250, app._score.current);
        assertEquals(5, app._game.activeBarLength);
        assertTrue(app._grid[5][row].filled && app._grid[9][row].filled);
        // A kept cat shows the caged image.
        assertSame(app._block.bmpCaged[app._game.imvBmpNo[0]].getObject(), app._game.imvActive[0].getBitmap());
        // the score is drawn in digit images, centred in the score panel
        String score = drawing(app._score.cvs);
        assertTrue(score, score.contains("digit 2 at (20,0)") && score.contains("digit 5 at (60,0)")
                && score.contains("digit 0 at (100,0)"));

        // Dropped at column 2, the bar covers cells 2..6. Only 5 and 6 are over the stack, so the
        // score rises by 2 × 50 to 350 and the next bar has 2 cells.
        dropAt(app, 2);
        // cats in columns 5 and 6 land on the stack; 2, 3 and 4 fall a row and are lost
        assertEquals(350, app._score.current);
        assertEquals(2, app._game.activeBarLength);
        assertTrue(app._grid[5][row - 1].filled && app._grid[6][row - 1].filled);
        assertFalse(app._grid[2][row - 1].filled);
        assertTrue(app._grid[2][row].filled);
        // Cell 0 (column 2) fell and shows the sad image; cell 3 is column 2 + 3 = 5, over the
        // stack, and stays caged.
        assertSame(app._block.bmpSad[app._game.imvBmpNo[0]].getObject(), app._game.imvActive[0].getBitmap());
        assertSame(app._block.bmpCaged[app._game.imvBmpNo[3]].getObject(), app._game.imvActive[3].getBitmap());
        // the next bar comes one row higher
        waitForBar(app);
        // Each landed bar raises the next bar by one row: row - 2 after two drops.
        assertEquals(row - 2, app._game.imvActiveLayer[0]);
    }

    @Test
    public void aStackedLevelGivesTheBonusAndTheNextLevel() {
        main app = newGame();
        // Fills every row above the bottom one. Each drop at column 5 lands all five cells, for
        // 250 points.
        int rows = app._game.y - 1;
        for (int i = 0; i < rows; i++)
            dropAt(app, 5);
        assertEquals(rows * 250, app._score.current);
        // The one queued answer is taken by the next level's "Ready?" dialog.
        press(DialogResponse.POSITIVE);
        idle(3000);
        // Finishing the level adds a bonus of 5000.
        assertEquals(rows * 250 + 5 * 1000, app._score.current);
        assertEquals(Arrays.asList("Ready?", "Ready?"), titles());
        assertEquals(1, app._game.gameLevel);
        // Level 1 has one more column and one more bar cell, and its tick is 5 ms shorter.
        assertEquals(11, app._game.x);
        assertEquals(6, app._game.activeBarLength);
        assertEquals(120, main._tmrbar.getInterval());
    }

    @Test
    public void aLevelWonAtThirtyColumnsEndsTheGameWithItsHighScore() {
        main app = start();
        // Set before Play, so the level starts with 30 columns; the press that follows answers its
        // "Ready?".
        app._game.newGameX = 30;
        press(DialogResponse.POSITIVE);
        app._btnplay.getObject().performClick();
        idle(100);
        int rows = app._game.y - 1;
        for (int i = 0; i < rows; i++)
            dropAt(app, 5);
        // The four answers go, in order, to the dialogs after the win. The final No declines
        // another game and goes back to the menu.
        press(DialogResponse.POSITIVE, DialogResponse.POSITIVE, DialogResponse.POSITIVE, DialogResponse.NEGATIVE);
        idle(3000);
        assertEquals(Arrays.asList("Ready?", "Ready?", "New High Score!", "High Scores", "Game Over!"), titles());
        // The total with the bonus becomes the top entry.
        assertEquals(rows * 250 + 5 * 1000, main._highscore[0]);
        assertEquals(30, app._game.x);
        assertEquals(0, app._pnlmain.getLeft());
    }

    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void aWideLevelOnATallScreenKeepsToTheFortyRowGrid() {
        main app = start();
        app._game.newGameX = 23;
        press(DialogResponse.POSITIVE);
        app._btnplay.getObject().performClick();
        idle(100);
        // The number of rows is capped at 40 whatever the screen height.
        assertEquals(40, app._game.y);
        dropAt(app, 5);
        assertEquals(250, app._score.current);
    }

    @Test
    public void aHighScoreEntersTheTableAtItsRankAndIsWritten() throws Exception {
        // The table gets three stored scores; the other seven slots read as 0.
        write("scores.txt", "900\n200\n100\n");
        main app = newGame();
        dropAt(app, 5);
        // These answer New High Score!, High Scores, Game Over! and the new game's "Ready?", in
        // that order.
        press(DialogResponse.POSITIVE, DialogResponse.POSITIVE, DialogResponse.POSITIVE, DialogResponse.POSITIVE);
        // At column 0 the bar covers 0..4, and none of those cells is over the stack at 5..9. All
        // of them fall, which ends the game at 250.
        dropAt(app, 0);
        // 250 ranks second, and the lower scores move down one place; the table keeps ten entries.
        assertArrayEquals(new int[] {900, 250, 200, 100, 0, 0, 0, 0, 0, 0}, main._highscore);
        assertEquals("900\n250\n200\n100\n0\n0\n0\n0\n0\n0\n", read("scores.txt"));
        // Yes at "Play Again?" starts a new game
        assertEquals(Arrays.asList("Ready?", "New High Score!", "High Scores", "Game Over!", "Ready?"), titles());
        assertEquals(0, app._score.current);
    }

    @Test
    public void aLowScoreGoesStraightToPlayAgain() throws Exception {
        // without its last newline, so that a rewrite would show
        String table = "1000\n".repeat(9) + "1000";
        write("scores.txt", table);
        main app = newGame();
        dropAt(app, 5);
        // A No for the one dialog shown, Game Over!.
        press(DialogResponse.NEGATIVE);
        dropAt(app, 0);
        assertEquals(Arrays.asList("Ready?", "Game Over!"), titles());
        // A score of 250 is below all ten entries, so the file is not rewritten and keeps its
        // missing last newline.
        assertEquals(table, read("scores.txt"));
        // No: back to the menu
        idle(100);
        assertEquals(0, app._pnlmain.getLeft());
        // The game panel is back past the right edge.
        assertEquals((int) app._screen.x, app._game.pnl.getLeft());
    }
}

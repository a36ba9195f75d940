package cat.stack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class StartTest extends Harness {
    @Test
    public void opensOnTheMainMenuWithTheStoredHighScores() throws Exception {
        write("scores.txt", "900\n700\n500\n");
        main app = start();

        assertEquals("Play", app._btnplay.getObject().getText().toString());
        assertEquals("Exit", app._btnexit.getObject().getText().toString());
        // two columns: Play, High Scores, Exit on the left; Load, More Apps on the right
        View play = app._btnplay.getObject();
        assertEquals(play.getLeft(), app._btnhighscores.getObject().getLeft());
        assertEquals(play.getLeft(), app._btnexit.getObject().getLeft());
        assertEquals(app._btnload.getObject().getLeft(), app._btnwazumbi.getObject().getLeft());
        assertTrue(app._btnload.getObject().getLeft() > play.getLeft() + play.getWidth());
        assertTrue(play.isShown());
        assertEquals(0, app._pnlmain.getLeft());
        // the ad banner at the top, the game panel waiting off the right edge
        assertTrue(app._adview1.getObject().isShown());
        assertEquals(0, app._adview1.getTop());
        assertEquals((int) app._screen.x, app._game.pnl.getObject().getLeft());
        assertArrayEquals(new int[] {900, 700, 500, 0, 0, 0, 0, 0, 0, 0}, main._highscore);
    }
}

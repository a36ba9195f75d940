/*
 * Robolectric tests of the sound and music switches, the volume keys, pausing and resuming, and
 * the ad's place over the sliding panels. Each test launches main through the Harness helpers,
 * clicks views or sends key events, and advances the main looper with idle so that timers and
 * animations run. The sound flags and players are statics of main, shared by the whole process,
 * which the Harness resets before each test. player reaches the Android MediaPlayer inside a sound
 * wrapper, so its playing state and shadow state can be checked.
 */
package cat.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class DeviceTest extends Harness {
    // placeholder colours, at the left edge of the switches' images
    static final int SOUND_ON = 0xFF2E7D32, MUSIC_ON = 0xFF1565C0, OFF = 0xFF616161;

    /**
     * Reads the pixel at (5, 32), where the image shows its on or off colour, so the result can be
     * compared with the constants above.
     */
    static int colour(Bitmap image) {
        return image.getPixel(5, 32);
    }

    static int musicColour(main app) {
        // The music switch shows its state in its background, not in an image view's bitmap, so
        // the bitmap is taken out of the BitmapDrawable; this cast needs the background to be a
        // BitmapDrawable.
        return colour(((BitmapDrawable) app._game.btnMusic.getObject().getBackground()).getBitmap());
    }

    @Test
    public void soundAndMusicSwitchOffAndOn() throws Exception {
        main app = newGame();
        // A new game starts the background music at once.
        assertTrue(player(main._mdpbg).isPlaying());

        app._game.imvSound.getObject().performClick();
        assertFalse(main._playsound);
        assertEquals(OFF, colour(app._game.imvSound.getBitmap()));
        app._game.imvSound.getObject().performClick();
        assertTrue(main._playsound);
        assertEquals(SOUND_ON, colour(app._game.imvSound.getBitmap()));
        // Switching sound back on plays the click sound.
        assertTrue(player(main._mdpclick).isPlaying());

        app._game.btnMusic.getObject().performClick();
        assertFalse(main._playmusic);
        assertFalse(player(main._mdpbg).isPlaying());
        assertEquals(OFF, musicColour(app));
        app._game.btnMusic.getObject().performClick();
        assertTrue(main._playmusic);
        assertTrue(player(main._mdpbg).isPlaying());
        assertEquals(MUSIC_ON, musicColour(app));
    }

    static boolean key(main app, int code) {
        // Calls onKeyDown directly; the result is whether main consumed the key.
        return app.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void volumeKeysStepTheMusicVolumeAndHandOnAtTheEnds() {
        main app = start();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting at 5 leaves room both ways, so one step up gives 6 and one step down gives 5
        // again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(key(app, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(key(app, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // At 0, volume down is not consumed: onKeyDown returns false, the key goes on to the
        // system and the volume stays at 0. Volume up behaves the same way at the maximum.
        assertFalse(key(app, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        assertFalse(key(app, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pauseReleasesTheSoundsAndResumeLoadsThemWithSoundOn() throws Exception {
        main app = newGame();
        // Sound is switched off before the pause, so the check after resume shows that resuming
        // turns it back on.
        app._game.imvSound.getObject().performClick();
        MediaPlayer music = player(main._mdpbg);
        controller.pause();
        // Pausing releases every player, which leaves its shadow in the END state.
        assertEquals(State.END, shadowOf(music).getState());
        assertEquals(State.END, shadowOf(player(main._mdpwin)).getState());
        // while paused, the timers' ticks are dropped: no bar comes
        idle(3000);
        // The seed wait is still set after 3 s, because no tick reached the game while it was
        // paused.
        assertTrue(app._game.beginSeedDelay);

        controller.resume();
        idle(10);
        // Resume makes a new player rather than reusing the released one, and prepares it.
        assertNotSame(music, player(main._mdpbg));
        assertEquals(State.PREPARED, shadowOf(player(main._mdpbg)).getState());
        assertTrue(main._playsound && main._playmusic);
        // Fails if no bar arrives within 5 s of resuming.
        waitForBar(app);
    }

    @Test
    public void theAdStaysInFrontOfTheSlidingPanels() {
        main app = start();
        app._btnplay.getObject().performClick();
        // The game panel's parent is the screen whose last child is drawn on top.
        ViewGroup screen = (ViewGroup) app._game.pnl.getObject().getParent();
        // Eight steps of 5 ms each: at every step of the slide, the ad must still be the last
        // child and visible.
        for (int tick = 0; tick < 8; tick++) {
            idle(5);
            assertSame(app._adview1.getObject(), screen.getChildAt(screen.getChildCount() - 1));
            assertTrue(app._adview1.getObject().isShown());
        }
        // After 40 ms the game panel has finished sliding in to x = 0.
        assertEquals(0, app._game.pnl.getLeft());
    }
}

// This project's replacement of B4A's MediaPlayerWrapper (Core library), on Android's MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    /**
     * The event name is ignored, so unlike B4A no Complete event is raised when playback ends.
     */
    public void Initialize2(BA ba, String eventName) {
        player = new MediaPlayer();
    }

    /** Loads and prepares the sound. */
    public void Load(String dir, String fileName) throws IOException {
        player.reset();
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        player.prepare();
    }

    public void Play() {
        player.start();
    }

    public void Pause() {
        player.pause();
    }

    public void Release() {
        player.release();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }
}

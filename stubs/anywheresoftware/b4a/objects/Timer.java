// This project's replacement of B4A's Timer (Core library): while enabled, raises eventname_tick
// every interval on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private final Runnable ticker = new Runnable() {
        public void run() {
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        BA.handler.removeCallbacks(ticker);
        if (enabled)
            BA.handler.postDelayed(ticker, interval);
    }

    public long getInterval() {
        return interval;
    }

    /** Takes effect from the next tick. */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}

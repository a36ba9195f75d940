// This project's replacement of B4A's ActivityWrapper (Core library): the activity's own BALayout,
// which loads layout files.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;

    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        innerInitialize(ba, eventName);
    }

    /** Inflates res/layout/NAME.xml into the activity. Each view with an id is bound into the
     * activity's field "_" + lowercased id, whose subs it raises under that name. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        int id = ba.context.getResources().getIdentifier(layoutFile, "layout", ba.context.getPackageName());
        LayoutInflater.from(ba.context).inflate(id, view, true);
        bind(view.getChildAt(view.getChildCount() - 1), ba);
    }

    private static void bind(View v, BA ba) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            ViewWrapper<?> wrapper = (ViewWrapper<?>) ba.activity.getClass().getField("_" + name).get(ba.activity);
            wrapper.setObject(v);
            wrapper.innerInitialize(ba, name);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(((ViewGroup) v).getChildAt(i), ba);
        }
    }
}

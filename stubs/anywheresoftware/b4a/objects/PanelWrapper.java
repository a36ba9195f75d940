// This project's replacement of B4A's PanelWrapper (Core library): a BALayout that holds views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected View newView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View child, int left, int top, int width, int height) {
        view.addView(child, new BALayout.LayoutParams(left, top, width, height));
    }
}

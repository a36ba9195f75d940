// This project's replacement of B4A's LabelWrapper (Core library).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    protected View newView(Context context) {
        return new TextView(context);
    }
}

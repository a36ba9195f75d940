// This project's replacement of B4A's ButtonWrapper (Core library).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
    @Override
    protected View newView(Context context) {
        return new Button(context);
    }
}

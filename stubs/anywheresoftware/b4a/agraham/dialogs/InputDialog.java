// This project's replacement of the Dialogs library's InputDialog class, with its CustomDialog2:
// a modal dialog around a view of a given size.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    public static class CustomDialog2 {
        private View view;

        /** The view takes this size in the dialog. */
        public void AddView(View view, int width, int height) {
            this.view = view;
            view.setLayoutParams(new BALayout.LayoutParams(0, 0, width, height));
        }

        /** Shows the view in a modal dialog, as Msgbox2 does, and returns the press. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            BALayout host = new BALayout(ba.context);
            host.addView(view, view.getLayoutParams());
            return Msgbox.show(ba, "", title, positive, cancel, negative, icon, host);
        }
    }
}

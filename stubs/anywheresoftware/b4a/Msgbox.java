// This project's replacement of B4A's Msgbox (Core library): the modal dialogs. A dialog is a real
// AlertDialog; since nobody can tap while the main thread waits on it, the user's presses are
// queued in advance, in order, by the running side, and each dialog takes the next one.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.ArrayDeque;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;
    /** The user's presses, as DialogResponse values, in the order the dialogs come. */
    public static final ArrayDeque<Integer> presses = new ArrayDeque<Integer>();
    private static AlertDialog open;

    /** Closes the dialog that is open, if any. */
    public static void dismiss(boolean force) {
        if (open != null) {
            isDismissing = true;
            open.dismiss();
            open = null;
        }
    }

    /** Shows a dialog with the non-empty button texts and returns the press: CANCEL without one. */
    public static int show(BA ba, String message, String title, String positive, String cancel, String negative,
            Bitmap icon, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, null);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, null);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, null);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (view != null)
            builder.setView(view);
        open = builder.create();
        open.show();
        Integer press = presses.poll();
        dismiss(true);
        return press == null ? Common.DialogResponse.CANCEL : press;
    }
}

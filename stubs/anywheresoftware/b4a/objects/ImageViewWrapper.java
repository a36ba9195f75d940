// This project's replacement of B4A's ImageViewWrapper (Core library).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected View newView(Context context) {
        return new ImageView(context);
    }

    public Bitmap getBitmap() {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    public void setBitmap(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /** FILL stretches the bitmap over the view; otherwise it is centred. */
    public void setGravity(int gravity) {
        view.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}

// This project's replacement of B4A's CanvasWrapper (Core library): drawing on a view. The view
// gets a bitmap of its size as background, and the drawing goes into that bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    private Canvas canvas;
    private final BitmapWrapper bitmap = new BitmapWrapper();

    public void Initialize(View target) {
        bitmap.bitmap = Bitmap.createBitmap(target.getLayoutParams().width, target.getLayoutParams().height,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap.bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap.bitmap));
    }

    /** Replaces every pixel, so Transparent clears. */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
    }

    /** A null source rect takes the whole bitmap. */
    public void DrawBitmap(Bitmap source, Rect sourceRect, Rect destRect) {
        canvas.drawBitmap(source, sourceRect, destRect, null);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public BitmapWrapper getBitmap() {
        return bitmap;
    }

    public static class RectWrapper {
        private final Rect rect = new Rect();

        public void Initialize(int left, int top, int right, int bottom) {
            rect.set(left, top, right, bottom);
        }

        public Rect getObject() {
            return rect;
        }

        public int getLeft() {
            return rect.left;
        }

        public void setLeft(int left) {
            rect.left = left;
        }

        public int getTop() {
            return rect.top;
        }

        public void setTop(int top) {
            rect.top = top;
        }

        /**
         * Right and Bottom can only be set here. B4A's Rect also reads them back and offers Width
         * and Height.
         */
        public void setRight(int right) {
            rect.right = right;
        }

        public void setBottom(int bottom) {
            rect.bottom = bottom;
        }
    }

    public static class BitmapWrapper {
        Bitmap bitmap;

        /** Decodes the image file, from the assets when dir is File.DirAssets. */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = dir.equals(Common.File.getDirAssets())
                    ? BA.applicationContext.getAssets().open(fileName)
                    : new FileInputStream(new java.io.File(dir, fileName))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }

        public Bitmap getObject() {
            return bitmap;
        }

        public int GetPixel(int x, int y) {
            return bitmap.getPixel(x, y);
        }
    }
}

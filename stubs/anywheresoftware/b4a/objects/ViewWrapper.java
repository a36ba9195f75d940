// This project's replacement of B4A's ViewWrapper (Core library): a view's place, state and events.
// Left, Top, Width and Height live in the view's BALayout parameters, so they are known as soon as
// the view is added, before any layout pass.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
    /** The last id given to a view; restarted by each new activity. */
    public static int lastId;
    protected T view;

    /** The view of this wrapper's kind, made by Initialize. */
    protected abstract View newView(Context context);

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        view = (T) newView(ba.context);
        view.setId(++lastId);
        innerInitialize(ba, eventName);
    }

    /** Wires eventname_click and eventname_touch(action, x, y) where the subs exist. */
    void innerInitialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(view, event + "_click"));
        if (ba.subExists(event + "_touch"))
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(view, event + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }

    public T getObject() {
        return view;
    }

    @SuppressWarnings("unchecked")
    void setObject(View view) {
        this.view = (T) view;
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    private void place(int left, int top, int width, int height) {
        BALayout.LayoutParams lp = params();
        lp.left = left;
        lp.top = top;
        lp.width = width;
        lp.height = height;
        view.requestLayout();
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        place(left, getTop(), getWidth(), getHeight());
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        place(getLeft(), top, getWidth(), getHeight());
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        place(getLeft(), getTop(), width, getHeight());
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        place(getLeft(), getTop(), getWidth(), height);
    }

    public void SetLayout(int left, int top, int width, int height) {
        place(left, top, width, height);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.addView(view, 0);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public void Invalidate() {
        view.invalidate();
    }

    /** The bitmap, stretched, becomes the view's background. */
    public void SetBackgroundImage(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}

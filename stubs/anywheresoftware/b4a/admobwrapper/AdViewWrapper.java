// A plain stand-in for the AdMob library's ad banner: no ad network is reached, and LoadAd shows a
// placeholder banner.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
    @Override
    protected View newView(Context context) {
        return new TextView(context);
    }

    public void Initialize(BA ba, String eventName, String adUnitId) {
        Initialize(ba, eventName);
    }

    public void LoadAd() {
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
    }
}

// Stand-in for the ad service's banner view (an outside library); no ads are served here:
// a load succeeds at once and the view is a plain grey box of the ad size.
package b.c.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import b.c.b.a.h.a.d8;
import b.c.b.a.h.a.g9;

public class h extends View {
    public final g9 a = new g9();
    public f adSize;

    public h(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /** No ad is fetched here, so the unit id goes unused. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad: the manager holds it at once. */
    public void a(e request) {
        a.h = new d8();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null || adSize.width < 0
                ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(adSize.width * density);
        int height = Math.round((adSize == null || adSize.height < 0 ? 50 : adSize.height) * density);
        setMeasuredDimension(width, height);
    }
}

// Stand-in for the ad service's interstitial (an outside library); no ads are served here:
// a load succeeds at once, and showing counts as shown and closed at once.
package b.c.b.a.a;

import android.content.Context;

public class l {
    public c listener;
    public boolean loaded;

    public l(Context context) {
    }

    /** Sets the unit id; no ad is fetched here, so it goes unused. */
    public void d(String adUnitId) {
    }

    /** Loads an ad. */
    public void b(e request) {
        loaded = true;
    }

    public void c(c listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}

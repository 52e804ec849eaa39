// Stand-in for the ad service's loaded banner ad (an outside library); no ads are served here.
package b.c.b.a.h.a;

/** A loaded banner ad that keeps whether it is paused or destroyed. */
public class d8 {
    public boolean paused;
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    /** Pauses the ad. */
    public void o() {
        paused = true;
    }

    /** Resumes the ad. */
    public void n() {
        paused = false;
    }
}

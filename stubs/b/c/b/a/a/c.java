// Stand-in for the ad service's listener (an outside library); no ads are served here.
package b.c.b.a.a;

/** Ad listener: a() is called when an ad closes. */
public abstract class c {
    public void a() {
    }
}

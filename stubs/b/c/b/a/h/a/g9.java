// Stand-in for the ad service's banner manager (an outside library); no ads are served here.
package b.c.b.a.h.a;

/** Holds the banner's loaded ad in h, null before a load. */
public class g9 {
    public d8 h;
}

// Stand-in for the ad service's ad size (an outside library); no ads are served here.
package b.c.b.a.a;

/** An ad size in dp; a negative width fills the parent and a negative height is 50 dp. */
public class f {
    public static final f g = new f(320, 50);
    public static final f o = new f(-1, -2);

    public final int width;
    public final int height;
    public boolean d;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the ad service's request (an outside library); no ads are served here.
package b.c.b.a.a;

/** An ad request, made by its builder a_2. */
public class e {
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}

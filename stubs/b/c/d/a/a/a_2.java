// Stand-in for the game service's base activity (an outside sign-in service); there is no
// sign-in service here, so c() signs the player in at once.
package b.c.d.a.a;

import android.app.Activity;

/** An activity that signs in: a() once signed in, b() while not. */
public abstract class a_2 extends Activity {
    public boolean signedIn;

    /** Called when the player is signed in. */
    public abstract void a();

    /** Called when the player is not signed in. */
    public abstract void b();

    @Override
    protected void onStart() {
        super.onStart();
        if (!signedIn) {
            b();
        }
    }

    /** The player asks to sign in. */
    public void c() {
        signedIn = true;
        a();
    }

    /** The client handle that the leaderboard calls take. */
    public Object d() {
        return this;
    }
}

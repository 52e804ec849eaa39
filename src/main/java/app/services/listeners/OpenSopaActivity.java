package app.services.listeners;

import b.c.b.a.a.c;

/** An ad listener that opens the puzzle when the ad closes. */
public abstract class OpenSopaActivity extends c {
    @Override
    public void a() {
        openSopaActivity();
    }

    public abstract void openSopaActivity();
}

/*
 * Starts ActivitySopa from the given activity, using an explicit intent built against that
 * activity's base context.
 */
package app.ui;

import android.content.Intent;

import app.services.listeners.OpenSopaActivity;
import com.valnolix.nl.ActivitySopa;
import com.valnolix.nl.RandomsopaActivity;

public class OpenSopaListener extends OpenSopaActivity {
    public final RandomsopaActivity activity;

    @Override
    public void openSopaActivity() {
        // The class set below makes the intent explicit, so no intent filter is needed to resolve
        // it.
        Intent intent = new Intent();
        intent.setClass(activity.getBaseContext(), ActivitySopa.class);
        activity.startActivity(intent);
    }

    public OpenSopaListener(RandomsopaActivity randomsopaActivity) {
        activity = randomsopaActivity;
    }
}

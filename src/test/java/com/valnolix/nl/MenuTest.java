/*
 * Robolectric tests of RandomsopaActivity. They cover how the spinners restore and store settings
 * in miPrefer, the interstitial and its cooldown on Play (with its time kept in anuncio), the
 * records button, the rating prompt counted over launches, and the cookie notice shown for a SIM
 * from country nl. Tests seed or read the named SharedPreferences files directly and inspect
 * Robolectric's latest dialog.
 */
package com.valnolix.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Spinner;

import app.ui.OpenSopaListener;
import b.c.b.a.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Opens the same private preference file the activity uses under that name.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so dialogs
     * and spinner listeners are in place when it returns.
     */
    private RandomsopaActivity launch() {
        return Robolectric.buildActivity(RandomsopaActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the queue, so each call uses up one start.
     */
    private static String opened(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void spinnersRestoreAndStoreTheSettings() {
        prefs("miPrefer").edit().putInt("gridsize", 12).putInt("wordsdensity", 2).putInt("tema_sopa", 3).commit();
        RandomsopaActivity menu = launch();
        Spinner size = menu.findViewById(R.id.spinnerGridsizes);
        Spinner density = menu.findViewById(R.id.spinnerWordDensity);
        Spinner theme = menu.findViewById(R.id.spinneTemas);
        // Stored values 12, 2 and 3 select 12 X 12, Moeilijk and Voetbal: the grid size is kept as
        // the side length, while density and theme are kept as spinner positions; size position 0
        // in turn stores 4.
        assertEquals("12 X 12", size.getSelectedItem().toString());
        assertEquals("Moeilijk", density.getSelectedItem().toString());
        assertEquals("Voetbal", theme.getSelectedItem().toString());

        size.setSelection(0);
        density.setSelection(3);
        theme.setSelection(15);
        // Idling runs anything the selections posted to the main looper before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, prefs("miPrefer").getInt("gridsize", -1));
        assertEquals(3, prefs("miPrefer").getInt("wordsdensity", -1));
        assertEquals(15, prefs("miPrefer").getInt("tema_sopa", -1));
    }

    @Test
    public void playShowsTheInterstitialFirstThenSkipsItWithinTwentySeconds() {
        RandomsopaActivity menu = launch();
        menu.findViewById(R.id.buttonPlayGeografia).performClick();
        // First press with no ad time stored: the test expects the interstitial path, an
        // OpenSopaListener as its listener, the puzzle opened and an ad time stored.
        assertFalse("the interstitial was shown", menu.interstitial.a());
        assertTrue(menu.interstitial.listener instanceof OpenSopaListener);
        assertEquals(ActivitySopa.class.getName(), opened(menu));
        assertNotEquals(0, prefs("anuncio").getLong("fecha_ultimo", 0));

        menu.interstitial.b(new e.a_2().a());
        // This press comes right after the stored time, within the cooldown, so the puzzle opens
        // with no interstitial.
        menu.findViewById(R.id.buttonPlayGeografia).performClick();
        assertTrue("no interstitial within the cooldown", menu.interstitial.a());
        assertEquals(ActivitySopa.class.getName(), opened(menu));
    }

    @Test
    public void recordsButtonOpensTheLeaderboards() {
        RandomsopaActivity menu = launch();
        menu.findViewById(R.id.buttonSeeRecords).performClick();
        assertEquals(ActivityShowRecs.class.getName(), opened(menu));
    }

    /**
     * The prompt's content view holds one ViewGroup whose children are its items; the tests click
     * them by position.
     */
    private static ViewGroup ratingButtons(Dialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void ratingPromptFromTheFourthLaunch() {
        prefs("localPreferences").edit().putBoolean("isFirstRun", false).commit();
        // Launches one to three must show no dialog; the fourth shows the rating prompt.
        for (int i = 0; i < 3; i++) {
            launch();
        }
        assertNull(ShadowDialog.getLatestDialog());

        RandomsopaActivity menu = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Child 1 starts an ACTION_VIEW intent with a market: URI and closes the prompt.
        ratingButtons(dialog).getChildAt(1).performClick();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
        assertFalse(dialog.isShowing());

        launch();
        dialog = ShadowDialog.getLatestDialog();
        // Child 2 closes the prompt without setting dontshowagain9, so the next launch prompts
        // again.
        ratingButtons(dialog).getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs("apprater").getBoolean("dontshowagain9", false));

        launch();
        dialog = ShadowDialog.getLatestDialog();
        // Child 3 sets dontshowagain9; after that a launch shows no new dialog, so the latest
        // dialog is still this one.
        ratingButtons(dialog).getChildAt(3).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs("apprater").getBoolean("dontshowagain9", false));
        launch();
        assertSame("no prompt once refused", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cookieNoticeForADutchSimOnFirstRunUntilUnderstood() {
        // The notice depends on the SIM country being nl.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("nl");
        launch();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // The neutral button is expected to clear isFirstRun; idle() runs anything the click
        // posted before the preference is read.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs("localPreferences").getBoolean("isFirstRun", true));
    }

    @Test
    public void cookieNoticeStaysAfterAnAdUntilUnderstood() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("nl");
        prefs("anuncio").edit().putLong("fecha_ultimo", 1).commit();
        launch();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // Even with an ad time already stored, the notice shows. Dismissing it without its button
        // leaves isFirstRun true, so the next launch shows a new notice.
        assertTrue("dismissed without its button", notice.isShowing());
        notice.dismiss();
        launch();
        assertNotSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(prefs("localPreferences").getBoolean("isFirstRun", true));
    }
}

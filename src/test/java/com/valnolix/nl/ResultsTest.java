package com.valnolix.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import b.c.b.a.g.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * c.g is one static instance for the whole run, so scores left by an earlier test would change
     * the counts asserted later.
     */
    @Before
    public void noScores() {
        c.g.scores.clear();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric returns null when nothing was started, so null here means no leaderboard was
     * opened.
     */
    private static String leaderboardOpened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(c.EXTRA_LEADERBOARD_ID);
    }

    @Test
    public void resultsShowTheScoreAndSubmitIt() {
        Intent intent = new Intent().putExtra("SIZE", 10).putExtra("PALABRAS", 12).putExtra("SEGUNDOS", 57);
        ResulActivity results = Robolectric.buildActivity(ResulActivity.class, intent).setup().get();
        assertEquals("10X10", text(results, R.id.txt_size));
        assertEquals("Woorden : 12", text(results, R.id.txt_palabras));
        assertEquals("T = 00m:57s", text(results, R.id.txt_tiempo));
        // The expected texts come from size 10, 12 words and 57 seconds; TOTAL is SCORE plus
        // BONUS, 14400 + 4770 = 19170.
        assertEquals("SCORE : 14400", text(results, R.id.txt_puntos));
        assertEquals("BONUS : 4770", text(results, R.id.txt_bonus));
        assertEquals("TOTAL : 19170", text(results, R.id.txt_total));

        results.findViewById(R.id.buttonCompartir).performClick();
        Intent submit = shadowOf(results).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(19170, submit.getIntExtra("PUNTOS", 0));
        assertEquals(10, submit.getIntExtra("SIZE", 0));
        assertTrue(results.isFinishing());

        // A fresh activity is needed because the first one is already finishing after the share
        // click.
        ResulActivity again = Robolectric.buildActivity(ResulActivity.class, intent).setup().get();
        again.findViewById(R.id.buttonBack).performClick();
        assertTrue(again.isFinishing());
    }

    private static GamesActivity signInToSubmit(int points, int size) {
        Intent intent = new Intent().putExtra("PUNTOS", points).putExtra("SIZE", size);
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class, intent).setup().get();
        games.findViewById(R.id.sign_in_button).performClick();
        return games;
    }

    @Test
    public void signingInSubmitsToTheLeaderboardOfTheSizeBucket() {
        // Each pair is a size and the leaderboard id that this size should pick.
        String[][] buckets = {{"8", "YOUR_LEADERBOARD_ID_TINY"}, {"9", "YOUR_LEADERBOARD_ID_NORMAL"},
                {"13", "YOUR_LEADERBOARD_ID_BIG"}, {"20", "YOUR_LEADERBOARD_ID_GIANT"}};
        for (String[] bucket : buckets) {
            GamesActivity games = signInToSubmit(500, Integer.parseInt(bucket[0]));
            // The size is the failure message, and the value is boxed as Long because the map
            // stores Long.
            assertEquals(bucket[0], Long.valueOf(500), c.g.scores.get(bucket[1]));
            assertEquals(bucket[1], leaderboardOpened(games));
            assertTrue(games.isFinishing());
        }
        // Four distinct ids, each submitted once, give four entries.
        assertEquals(4, c.g.scores.size());

        // Size 21 falls in no bucket, so nothing is submitted or opened, yet the screen still
        // closes.
        GamesActivity outside = signInToSubmit(500, 21);
        assertNull(leaderboardOpened(outside));
        assertTrue(outside.isFinishing());

        // Zero points submits nothing and keeps the screen open, so the map still holds four
        // entries.
        GamesActivity noPoints = signInToSubmit(0, 10);
        assertNull(leaderboardOpened(noPoints));
        assertFalse(noPoints.isFinishing());
        assertEquals(4, c.g.scores.size());
    }

    @Test
    public void leaderboardsOpenOnlyOnceSignedIn() {
        ActivityShowRecs recs = Robolectric.buildActivity(ActivityShowRecs.class).setup().get();
        recs.findViewById(R.id.showTiny).performClick();
        // Before sign-in a leaderboard button only shows a toast and starts nothing.
        assertEquals(recs.getString(R.string.signtoview), ShadowToast.getTextOfLatestToast());
        assertNull(leaderboardOpened(recs));

        recs.findViewById(R.id.sign_in_button2).performClick();
        assertEquals(View.GONE, recs.findViewById(R.id.sign_in_button2).getVisibility());
        recs.findViewById(R.id.showBig).performClick();
        assertEquals("YOUR_LEADERBOARD_ID_BIG", leaderboardOpened(recs));

        recs.findViewById(R.id.showBack).performClick();
        assertTrue(recs.isFinishing());
    }
}

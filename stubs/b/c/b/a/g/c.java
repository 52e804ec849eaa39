// Stand-in for the game service's leaderboards (an outside service); scores stay on this device.
package b.c.b.a.g;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Leaderboards: g.a(client, id) opens one, g.b(client, id, score) submits to it. */
public class c {
    public static final String ACTION_SHOW_LEADERBOARD = "b.c.b.a.g.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final c g = new c();

    /** The best score submitted to each leaderboard id. */
    public final Map<String, Long> scores = new HashMap<>();

    public Intent a(Object client, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public void b(Object client, String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }
}

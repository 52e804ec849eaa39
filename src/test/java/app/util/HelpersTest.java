/*
 * Robolectric tests of Helpers. createRemoteException must log its message and cause at error
 * level through android.util.Log, where ShadowLog captures them. logPair must accept a non-empty
 * tag and message but refuse an empty tag or a null message.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.os.RemoteException;
import android.util.Log;

import app.services.internal.EventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void createRemoteExceptionLogsTheCauseAndReturns() {
        IllegalStateException cause = new IllegalStateException("lost");
        RemoteException exception = Helpers.createRemoteException("remote call failed", cause);
        assertNotNull(exception);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only the newest log entry is checked, since other lines may have been logged before it.
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, item.type);
        assertEquals("remote call failed", item.msg);
        assertEquals(cause, item.throwable);
    }

    @Test
    public void logPairValidatesTagAndMessage() {
        EventLogger logger = new EventLogger() { };
        Helpers.logPair(logger, "sopa", "started");
        // Each pair breaks one rule: first an empty tag, then a null message.
        for (String[] pair : new String[][]{{"", "started"}, {"sopa", null}}) {
            try {
                Helpers.logPair(logger, pair[0], pair[1]);
                fail("refused: " + pair[0] + "/" + pair[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}

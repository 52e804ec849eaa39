/*
 * Checks that DefaultTaskExecutor passes background tasks unchanged to the executor it was given,
 * and that main-thread tasks are queued on the main Looper and run on it only when that looper is
 * idled.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultTaskExecutorTest {

    @Test
    public void runsTasksOnItsBackgroundExecutorAndOnTheMainLooper() {
        List<Runnable> handedOn = new ArrayList<>();
        // handedOn::add is the background executor: it records each task and does not run it.
        DefaultTaskExecutor executor = new DefaultTaskExecutor(handedOn::add);
        Runnable task = () -> { };
        executor.backgroundExecutor.execute(task);
        assertEquals(1, handedOn.size());
        assertSame(task, handedOn.get(0));

        List<Looper> ranOn = new ArrayList<>();
        executor.mainThreadExecutor.execute(() -> ranOn.add(Looper.myLooper()));
        // The task is still queued; idle() runs it, and the test then checks it ran on the main
        // looper.
        assertEquals(0, ranOn.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ranOn.size());
        assertSame(Looper.getMainLooper(), ranOn.get(0));
    }
}

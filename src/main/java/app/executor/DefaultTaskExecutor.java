/*
 * Supplies a background executor, wrapping the one passed in, and a main-thread executor that
 * posts each task through a main-looper Handler.
 */
package app.executor;

import app.workutils.WrappingExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutor {
    /**
     * Bound to the main looper, so posted tasks run on the main thread whichever thread builds
     * this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor backgroundExecutor;
    // Posts every task to the main looper
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    public DefaultTaskExecutor(Executor backgroundThreadExecutor) {
        this.backgroundExecutor = new WrappingExecutor(backgroundThreadExecutor);
    }
}

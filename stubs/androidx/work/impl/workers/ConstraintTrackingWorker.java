// Stand-in for the work library's constraint-tracking worker (outside code): only what
// app.work.ConstraintRunnable calls.
package androidx.work.impl.workers;

import app.futures.ResultFuture;

public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";

    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ResultFuture mFuture = new ResultFuture();

    /** Completes the worker's future with a retry result. */
    public void setFutureRetry() {
        mFuture.set(RETRY);
    }
}

/*
 * Runnable that, under the worker's lock, either sets the worker to retry when its constraints are
 * unmet or hands the worker's future the given completer to follow.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.futures.ResultFuture;

public class ConstraintRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture completer;

    public ConstraintRunnable(ConstraintTrackingWorker worker, ResultFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Holding mLock keeps the constraint check and the future update from interleaving with
        // other code that synchronizes on that lock.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(completer);
            }
        }
    }
}

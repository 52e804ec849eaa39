/*
 * Plain JUnit tests of ConstraintRunnable. With unmet constraints, the worker's future becomes
 * RETRY and the completer is left unset. Otherwise the worker's future follows the completer and
 * finishes only once the completer is set.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.futures.ResultFuture;

import org.junit.Test;

public class ConstraintRunnableTest {

    @Test
    public void retriesWhenConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.mAreConstraintsUnmet = true;
        ResultFuture completer = new ResultFuture();
        new ConstraintRunnable(worker, completer).run();
        assertEquals(ConstraintTrackingWorker.RETRY, worker.mFuture.get());
        assertFalse(completer.isDone());
    }

    @Test
    public void otherwiseTheWorkersFutureTakesTheCompletersResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        ResultFuture completer = new ResultFuture();
        new ConstraintRunnable(worker, completer).run();
        // The run returns with the worker's future still waiting, and only setting the completer
        // completes it.
        assertFalse(worker.mFuture.isDone());
        completer.set("done");
        assertEquals("done", worker.mFuture.get());
    }
}

package app.workutils;

import java.util.concurrent.Executor;

/** Hands each task on to the executor it wraps. */
public class WrappingExecutor implements Executor {
    public final Executor delegate;

    public WrappingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}

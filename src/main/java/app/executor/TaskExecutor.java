/*
 * Declares an empty type that DefaultTaskExecutor implements.
 */
package app.executor;

public interface TaskExecutor {
}

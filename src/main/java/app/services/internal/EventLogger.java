package app.services.internal;

/** The logger that Helpers.logPair checks before validating its tag and message. */
public interface EventLogger {
}

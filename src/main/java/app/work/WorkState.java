package app.work;

/** The states of a unit of work, stored as the ints ConverterUtils gives them. */
public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}

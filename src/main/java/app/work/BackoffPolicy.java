package app.work;

/** How the delay between retries grows, stored as the ints ConverterUtils gives them. */
public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}

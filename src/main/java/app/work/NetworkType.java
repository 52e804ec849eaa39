package app.work;

/** The network a unit of work needs, stored as the ints ConverterUtils gives them. */
public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED
}

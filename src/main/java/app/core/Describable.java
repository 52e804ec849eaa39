package app.core;

/** A value that Helpers.joinWithSeparators prints through its toString(). */
public interface Describable {
}

package app.marker;

/**
 * Common parent of the string, boolean and number singletons.
 */
public abstract class ValueMarker {
}

package app.marker;

/**
 * Adds nothing beyond Contract; it only groups implementing types.
 */
public interface ExtendedMarker extends contracts.Contract {
}

package app.marker;

/**
 * Abstract base with no members; it constrains nothing in subclasses.
 */
public abstract class TypeMarkerBase {
}

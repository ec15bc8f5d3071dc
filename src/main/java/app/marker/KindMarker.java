package app.marker;

/**
 * Parent of ObjectMarker and MapMarker; it holds no state.
 */
public abstract class KindMarker {
}

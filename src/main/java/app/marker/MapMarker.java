package app.marker;

/**
 * Sits between KindMarker and DictMarker and adds nothing.
 */
public abstract class MapMarker extends KindMarker { }

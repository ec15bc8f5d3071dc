package app.marker;

/**
 * Extends TypeToken; NullMarker and ListMarker derive from it.
 */
public abstract class ContainerMarker extends TypeToken {
}

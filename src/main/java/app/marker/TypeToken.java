package app.marker;

/**
 * Root of ContainerMarker and ClassMarker; it declares no members.
 */
public abstract class TypeToken {
}

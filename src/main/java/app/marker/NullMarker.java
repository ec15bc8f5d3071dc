package app.marker;

/**
 * Grouped under ContainerMarker with ListMarker, not under ValueMarker.
 */
public final class NullMarker extends ContainerMarker {
    public static final NullMarker INSTANCE = new NullMarker();
}

package app.marker;

public final class BooleanMarker extends ValueMarker {
    /**
     * Single shared instance; compare by identity, since equals is not overridden.
     */
    public static final BooleanMarker INSTANCE = new BooleanMarker();
}

package app.marker;

public final class NumberMarker extends ValueMarker {
    /**
     * Single shared instance; compare by identity, since equals is not overridden.
     */
    public static final NumberMarker INSTANCE = new NumberMarker();
}

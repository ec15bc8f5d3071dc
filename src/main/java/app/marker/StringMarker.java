package app.marker;

public final class StringMarker extends ValueMarker {
    /**
     * Single shared instance; compare by identity, since equals is not overridden.
     */
    public static final StringMarker INSTANCE = new StringMarker();
}

package app.marker;

public final class DictMarker extends MapMarker {
    /**
     * Single shared instance; the only concrete MapMarker here.
     */
    public static final DictMarker INSTANCE = new DictMarker();
}

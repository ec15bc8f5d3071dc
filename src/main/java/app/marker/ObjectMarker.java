package app.marker;

public final class ObjectMarker extends KindMarker {
    /**
     * Two distinct instances with no fields; only identity tells them apart.
     */
    public static final ObjectMarker first = new ObjectMarker();
    public static final ObjectMarker second = new ObjectMarker();
}

package app.marker;

public final class ClassMarker extends TypeToken {
    /**
     * Single shared instance; the class is a direct TypeToken subtype.
     */
    public static final ClassMarker INSTANCE = new ClassMarker();
}

package app.marker;

public final class ListMarker extends ContainerMarker {
    /**
     * Single shared instance under ContainerMarker; identity comparison tells it apart.
     */
    public static final ListMarker INSTANCE = new ListMarker();
}

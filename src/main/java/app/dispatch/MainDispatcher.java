package app.dispatch;



public final class MainDispatcher extends DispatcherKind {
    /**
     * The single shared instance. It adds no members to DispatcherKind.
     */
    public static final MainDispatcher INSTANCE = new MainDispatcher();
}

package app.dispatch;



public final class DefaultDispatcher extends DispatcherKind {
    /**
     * The single shared instance. It adds no members to DispatcherKind.
     */
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
}

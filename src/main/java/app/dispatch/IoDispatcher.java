package app.dispatch;



public final class IoDispatcher extends DispatcherKind {
    /**
     * The single shared instance. It adds no members to DispatcherKind.
     */
    public static final IoDispatcher INSTANCE = new IoDispatcher();
}

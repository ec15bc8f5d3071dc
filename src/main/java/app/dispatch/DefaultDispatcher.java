package app.dispatch;

import c6.a_2;

public final class DefaultDispatcher extends a_2 {
    /**
     * The single shared instance. It adds no members to a_2.
     */
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
}

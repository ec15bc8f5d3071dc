package app.dispatch;

import c6.a_2;
import h40.r0_2;
import app.shared.ui.o_2;
import app.support.interop.g_2;
import m40.e_2;
import m40.s_2;

// Holds the coroutine scope shared by the subclasses.
public abstract class DispatcherScope {

    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final e_2 scope;

    public DispatcherScope() {
        n40.d_2 initialDispatcher = r0_2.a;
        this.scope = o_2.a(((i40.d_2) s_2.a).J.plus(g_2.m()));
    }

    public abstract a_2 dispatcher();
}

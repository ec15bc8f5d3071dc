/*
 * Holds resume state for StateEffectHandler.processRequest. On resumption it stores the incoming
 * result, sets the sign bit of label and calls processRequest again, passing itself.
 */
package app.findwords;

import app.ui6.StateEffectHandler;
import h10.Continuation;
import j10.ContinuationImpl;
import k40.g_2;

public final class CollectContinuation extends ContinuationImpl {
    public final StateEffectHandler owner;
    public Object result;
    public int label;
    public AnalyticsReporter state;
    public g_2 flow;

    public CollectContinuation(StateEffectHandler stateEffectHandler,
                        Continuation continuation) {
        super(continuation);
        this.owner = stateEffectHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |=  Integer.MIN_VALUE;
        // On this path the first argument is always null, and whatever processRequest returns is
        // handed back as is.
        return this.owner.processRequest(null, this);
    }
}

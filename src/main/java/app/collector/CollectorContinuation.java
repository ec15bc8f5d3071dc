/*
 * Keeps the state of a suspended fetchEnergyInfo call on EnergyInfoFetcher. On resume it stores
 * the result, sets the top bit of resumeLabel and calls fetchEnergyInfo again with itself.
 */
package app.collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public final EnergyInfoFetcher host;
    public EnergyInfoFetcher pendingState;
    public Object result;
    public int resumeLabel;

    public CollectorContinuation(EnergyInfoFetcher host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspending call knows it is being resumed
        this.resumeLabel |= 0x80000000;
        return this.host.fetchEnergyInfo(this);
    }
}

package app.reward2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume state for loadJaltaLor. savedValue and savedRepository keep its locals across a
 * suspension.
 */
public final class ClaimRewardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SeasonsRepository repository;
    public int savedValue;
    public SeasonsRepository savedRepository;

    public ClaimRewardContinuation(SeasonsRepository seasonsRepository, Continuation continuation) {
        super(continuation);
        this.repository = seasonsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so getJaltaLor reads state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getJaltaLor(0, null, this);
    }
}

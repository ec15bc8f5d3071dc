/*
 * Holds the suspended state of SeasonsRepository.getSeasons: its label, last result and a saved
 * repository reference, so the call can continue after suspending.
 */
package app.reward2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckRewardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SeasonsRepository repository;
    public SeasonsRepository savedRepository;

    public CheckRewardContinuation(SeasonsRepository seasonsRepository, Continuation continuation) {
        super(continuation);
        this.repository = seasonsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so getSeasons reads state from this object.
        this.label |= Integer.MIN_VALUE;
        // null goes in as the first argument because the resumed getSeasons takes its inputs from
        // this object.
        return this.repository.getSeasons(null, this);
    }
}

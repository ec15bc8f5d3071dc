/*
 * Suspension record for PromotionRefresher.refreshPromotion that keeps the resumed result, the
 * label and a saved refresher between suspensions.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
    public final PromotionRefresher owner;
    public PromotionRefresher state;
    public Object result;
    public int label;

    public SyncStepContinuation(PromotionRefresher promotionRefresher, Continuation continuation) {
        super(continuation);
        this.owner = promotionRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resumption, zeros and null are passed for the arguments, and the sign-bit label on
        // this continuation marks the re-entry.
        return this.owner.refreshPromotion(0, 0, null, this);
    }
}

/*
 * Carries the state of a suspended DailyRewardClaimer.claimPromotionReward call: the resume
 * result, a label, and saved key, value and target fields.
 */
package app.promotion;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateMachine extends ContinuationImpl {

    public Object result;

    public int label;

    public String key;

    public int value;

    public DailyRewardClaimer target;

    public final DailyRewardClaimer source;

    public ContinuationStateMachine(DailyRewardClaimer source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORs Integer.MIN_VALUE into label, setting its sign bit while keeping its other bits,
        // then re-enters claimPromotionReward with 0, 0, null and this object.
        this.label = this.label | Integer.MIN_VALUE;
        return this.source.claimPromotionReward(0, 0, null, this);
    }
}

/*
 * A suspending block that updates the offset of the pending word, if there is one. It reads
 * owner's pendingValue each run. When that value is non-null, it combines the long from position
 * with the word's startOffset and targetOffset through d1.c_2.e, wraps the result in d1.c_2, and
 * stores it in the word's offsetState. It never suspends and always returns Unit. When nothing is
 * pending, no state changes.
 */
package app.animation;

import h40.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r1.q_2;

import app.audio.ui.WordState;

public final class PlayerOffsetUpdater extends j10.i_2 implements Function2 {
    public final FeedbackAnimationState owner;
    public final q_2 position;

    public PlayerOffsetUpdater(FeedbackAnimationState owner, q_2 position, h10.a_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final h10.a_2 create(Object object, h10.a_2 continuation) {
        // The first argument is dropped, because invokeSuspend reads only the fields.
        return new PlayerOffsetUpdater(owner, position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayerOffsetUpdater) create((f0_2) scope, (h10.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long offset = androidx.compose.ui.layout.a_2.m(position);
        // The value is read fresh on each run, so the update targets whichever word is pending at
        // that moment.
        WordState value = (WordState) owner.pendingValue.getValue();

        if (value != null) {
            // Offset of the position relative to the start, minus the start-to-target distance
            long newOffset = d1.c_2.e(d1.c_2.e(offset, value.startOffset), d1.c_2.e(value.targetOffset, value.startOffset));
            d1.c_2 offsetValue = new d1.c_2(newOffset);
            value.offsetState.setValue(offsetValue);
        }

        return Unit.a;
    }
}

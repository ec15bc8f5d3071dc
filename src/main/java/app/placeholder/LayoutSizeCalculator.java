/*
 * Coroutine body that takes the larger of two widths held in Compose state, converts it with the
 * current Density through DpValues.toDp, stores it in pendingWidth and then marks isReady. It
 * never suspends, so one invokeSuspend call does all the work and returns Unit.
 */
package app.placeholder;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LayoutSizeCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ MutableState $containerWidth$delegate;
    public final /* synthetic */ Density $density;
    public final /* synthetic */ MutableState $isReady$delegate;
    public final /* synthetic */ MutableState $minWidth$delegate;
    public final /* synthetic */ MutableState $pendingWidth$delegate;

    public LayoutSizeCalculator(MutableState pendingWidth, Density density, MutableState isReady, MutableState minWidth, MutableState containerWidth, Continuation continuation) {
        super(2, continuation);
        this.$pendingWidth$delegate = pendingWidth;
        this.$density = density;
        this.$isReady$delegate = isReady;
        this.$minWidth$delegate = minWidth;
        this.$containerWidth$delegate = containerWidth;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayoutSizeCalculator(this.$pendingWidth$delegate, this.$density, this.$isReady$delegate, this.$minWidth$delegate, this.$containerWidth$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, otherwise the cast throws.
        return ((LayoutSizeCalculator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failed result; there is no later resume
        // point.
        ResultKt.throwOnFailure(obj);
        // Both states must hold Numbers; with minWidth 120 and containerWidth 300, 300 is passed
        // on.
        float floatValue = ((Number) this.$minWidth$delegate.getValue()).floatValue();
        float floatValue2 = ((Number) this.$containerWidth$delegate.getValue()).floatValue();
        // the larger of the two widths, converted to dp
        float dp = DpValues.toDp(this.$density, Math.max(floatValue, floatValue2));
        this.$pendingWidth$delegate.setValue(DpValues.box(dp));
        // Set after the width, so anything observing isReady finds pendingWidth already updated.
        this.$isReady$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that computes a scale from two measured sizes and then marks the result ready. It
 * takes the larger of $featureWidth and $mainHeight, passes it through $density.w0, wraps the
 * result and stores it in $maxScale. Only after that does it set $isReady to true, so the scale is
 * in place before the flag is raised. create ignores its scope argument and copies the captured
 * references.
 */
package app.ui7;

import d10.q_2;

import h40.f0_2;

import j10.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.c1_2;

public final class MaxScaleCollector extends i_2 implements Function2 {
    public final c1_2 $maxScale;
    public final l2.b_2 $density;
    public final c1_2 $isReady;
    public final c1_2 $featureWidth;
    public final c1_2 $mainHeight;

    public MaxScaleCollector(c1_2 maxScale, l2.b_2 density, c1_2 isReady, c1_2 featureWidth, c1_2 mainHeight, h10.a_2 continuation) {
        super(2, continuation);
        this.$maxScale = maxScale;
        this.$density = density;
        this.$isReady = isReady;
        this.$featureWidth = featureWidth;
        this.$mainHeight = mainHeight;
    }

    @Override
    public final h10.a_2 create(Object obj, h10.a_2 continuation) {
        return new MaxScaleCollector(this.$maxScale, this.$density, this.$isReady, this.$featureWidth, this.$mainHeight, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MaxScaleCollector) create((f0_2) obj, (h10.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        // The larger of the two measured sizes, converted through the density
        float max = Math.max(((Number) this.$featureWidth.getValue()).floatValue(), ((Number) this.$mainHeight.getValue()).floatValue());
        float w0 = this.$density.w0(max);
        l2.e_2 scaleValue = new l2.e_2(w0);
        this.$maxScale.setValue(scaleValue);
        this.$isReady.setValue(Boolean.TRUE);
        return Unit.a;
    }
}

/*
 * Forwards collected values as floats to h40.g0_2.G0 together with target. The method a unboxes
 * the incoming Number and delegates to collectFloat. Both methods switch on kind, but every branch
 * runs the same code.
 */
package app.lesson;

import app.ui.actions.g0_2;

import k40.g_2;

import kotlin.Unit;

public final class FloatCollector implements g_2 {

    public final int kind;
    public final g0_2 target;

    public FloatCollector(g0_2 target, int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final Object a(Object value, h10.a_2 completion) {
        switch (this.kind) {
            case 0:
                return collectFloat(((Number) value).floatValue(), completion);
            default:
                return collectFloat(((Number) value).floatValue(), completion);
        }
    }

    public final Object collectFloat(float f, h10.a_2 continuation) {
        switch (kind) {
            case 0:
                // A COROUTINE_SUSPENDED result is passed back unchanged so that the caller
                // suspends too. Any other result is replaced by Unit.a.
                Object result = h40.g0_2.G0(target, f, continuation);
                if (result == i10.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.a;
            default:
                Object otherResult = h40.g0_2.G0(target, f, continuation);
                if (otherResult == i10.a_2.COROUTINE_SUSPENDED) {
                    return otherResult;
                }
                return Unit.a;
        }
    }
}

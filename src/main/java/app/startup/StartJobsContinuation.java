/*
 * Suspend lambda that, when run in an f0_2 scope, hands three jobs to la.g_2.j0 and returns
 * without waiting for them. Those jobs are a FirstSourceJob, a SecondSourceJob and a
 * ThirdSourceJob, each wrapping its own source. invoke goes through create, so every run gets its
 * own instance bound to the scope it was given.
 */
package app.startup;

import d10.q_2;

import h40.f0_2;

import j10.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartJobsContinuation extends i_2 implements Function2 {
    public Object scope;
    public final v.e_2 firstSource;
    public final v.e_2 secondSource;
    public final k1.a_2 thirdSource;

    public StartJobsContinuation(v.e_2 first, v.e_2 second, k1.a_2 third, h10.a_2 completion) {
        super(2, completion);
        this.firstSource = first;
        this.secondSource = second;
        this.thirdSource = third;
    }

    @Override
    public final h10.a_2 create(Object obj, h10.a_2 continuation) {
        // create copies the three captured sources into a new instance and stores obj as its
        // scope. The sources are shared between copies, but the scope belongs to each copy.
        StartJobsContinuation result = new StartJobsContinuation(this.firstSource, this.secondSource, this.thirdSource, continuation);
        result.scope = obj;
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an f0_2 and the second a continuation. The body always starts
        // with Unit.a as its input.
        return ((StartJobsContinuation) create((f0_2) obj, (h10.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i10.a_2 coroutineSingletons = i10.a_2.COROUTINE_SUSPENDED;
        // q_2.b checks the resume value first. The three j0 calls then run in a fixed order
        // (first, second, third), each with the same scope, null, 0 and 3 arguments, and Unit.a is
        // returned without suspending.
        q_2.b(obj);
        f0_2 coroutineScope = (f0_2) this.scope;
        la.g_2.j0(coroutineScope, null, 0, new FirstSourceJob(this.firstSource, null), 3);
        la.g_2.j0(coroutineScope, null, 0, new SecondSourceJob(this.secondSource, null), 3);
        la.g_2.j0(coroutineScope, null, 0, new ThirdSourceJob(this.thirdSource, null), 3);
        return Unit.a;
    }
}

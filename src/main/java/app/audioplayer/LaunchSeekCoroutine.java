/*
 * Coroutine body that starts a PlayerPositionPoller for the captured $viewModel and player inside
 * the scope it receives, then returns without waiting for the poller. create builds a fresh copy
 * for each call and stores the incoming scope object on it. invoke then runs that copy's
 * invokeSuspend immediately.
 */
package app.audioplayer;

import kotlin.ResultKt;

import h40.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.c1_2;

public final class LaunchSeekCoroutine extends j10.i_2 implements Function2 {
    public Object scope;
    public final c1_2 $viewModel;
    public final AudioPlayer $this_PlayerPositionPoller;

    public LaunchSeekCoroutine(c1_2 viewModel, AudioPlayer audioPlayer, h10.a_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$this_PlayerPositionPoller = audioPlayer;
    }

    @Override
    public final h10.a_2 create(Object obj, h10.a_2 continuation) {
        LaunchSeekCoroutine launchSeekCoroutine = new LaunchSeekCoroutine(this.$viewModel, this.$this_PlayerPositionPoller, continuation);
        // invokeSuspend reads the scope back from this field, so it must be set before the body
        // runs.
        launchSeekCoroutine.scope = obj;
        return launchSeekCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LaunchSeekCoroutine) create((f0_2) obj, (h10.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        f0_2 coroutineScope = (f0_2) this.scope;
        // Starts the position poller in the captured scope
        la.g_2.j0(coroutineScope, null, 0, new PlayerPositionPoller(this.$viewModel, this.$this_PlayerPositionPoller, null), 3);
        return Unit.a;
    }
}

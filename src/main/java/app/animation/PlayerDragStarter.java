package app.animation;

import kotlin.ResultKt;

import h40.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerDragStarter extends j10.i_2 implements Function2 {
    public Object L$0;
    public final FeedbackAnimationState owner;
    public final l2.b_2 dragSource;

    public PlayerDragStarter(FeedbackAnimationState animationOwner, l2.b_2 dragSource, h10.a_2 continuation) {
        super(2, continuation);
        this.owner = animationOwner;
        this.dragSource = dragSource;
    }

    @Override
    public final h10.a_2 create(Object continuation, h10.a_2 continuation2) {
        PlayerDragStarter starter = new PlayerDragStarter(owner, dragSource, continuation2);
        // The first argument is the scope, despite its parameter name. invokeSuspend reads it back
        // from L$0 as f0_2.
        starter.L$0 = continuation;
        return starter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayerDragStarter) create((f0_2) scope, (h10.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        f0_2 scope = (f0_2) this.L$0;
        // dragSource is passed to AwaitAndAnimateOffset under the local name density.
        l2.b_2 density = dragSource;
        FeedbackAnimationState animationOwner = owner;
        // The result of j0 is discarded, and this block returns Unit.
        la.g_2.j0(scope, null, 0, new AwaitAndAnimateOffset(animationOwner, density, null), 3);
        return Unit.a;
    }
}

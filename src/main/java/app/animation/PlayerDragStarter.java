/*
 * A suspending block, run with a CoroutineScope as its first argument, that starts a child
 * coroutine running AwaitAndAnimateOffset for the owner state and the density, then returns at
 * once without waiting for that child. create builds a fresh copy tied to a new continuation and
 * stores the scope in L$0. invoke chains create and invokeSuspend, so each call starts a new run.
 */
package app.animation;

import kotlin.ResultKt;

import androidx.compose.ui.unit.Density;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerDragStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create until invokeSuspend casts it back to CoroutineScope; it is
     * set only on copies made by create.
     */
    public Object L$0;
    public final FeedbackAnimationState owner;
    public final Density dragSource;

    public PlayerDragStarter(FeedbackAnimationState animationOwner, Density dragSource, Continuation continuation) {
        // The 2 is the argument count of the block: the scope and the continuation.
        super(2, continuation);
        this.owner = animationOwner;
        this.dragSource = dragSource;
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        PlayerDragStarter starter = new PlayerDragStarter(owner, dragSource, continuation2);
        // The first argument is the scope, despite its parameter name. invokeSuspend reads it back
        // from L$0 as a CoroutineScope.
        starter.L$0 = continuation;
        return starter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast in create fails with ClassCastException if the first argument is not a
        // CoroutineScope.
        return ((PlayerDragStarter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failed result, this rethrows its exception, and nothing
        // is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // The fields are copied into locals so the launched lambda captures them directly.
        Density density = dragSource;
        FeedbackAnimationState animationOwner = owner;
        // The launched job is discarded, and this block returns Unit.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> AwaitAndAnimateOffsetKt.AwaitAndAnimateOffset(animationOwner, density, c));
        return Unit.INSTANCE;
    }
}

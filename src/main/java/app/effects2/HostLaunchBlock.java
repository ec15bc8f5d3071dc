/*
 * A suspend lambda which, once run in a coroutine scope, hands that scope to
 * ComposeSupport.startCoroutineWithContext together with a block that runs FadeInEffect on the
 * captured Animatable, then returns Unit without suspending.
 */
package app.effects2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.support.interop.ComposeSupport;

import androidx.compose.animation.core.Animatable;

public final class HostLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public HostLaunchBlock(Animatable host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }
    public Object scope;
    public final Animatable host;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a fresh copy, so the scope is stored on the copy and not on this
        // shared instance.
        HostLaunchBlock block = new HostLaunchBlock(this.host, completion);
        block.scope = value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds that copy and runs its body at once, with Unit as the first result.
        return ((HostLaunchBlock)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope)this.scope;
        // The inner block ignores its scope argument and passes its continuation to
        // FadeInEffect.run, which works on the same host.
        ComposeSupport.startCoroutineWithContext(scope, null, 0, (Function2)(Object s, Object c) -> new FadeInEffect(HostLaunchBlock.this.host).run((Continuation) c), 3);
        return Unit.INSTANCE;
    }
}

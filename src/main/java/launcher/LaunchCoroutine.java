/*
 * Suspend lambda that starts a single AnimateInCoroutine for its Animatable in the given scope. It
 * completes immediately without waiting for the animation. create binds a fresh copy to the scope,
 * and invoke runs that copy's body at once.
 */
package launcher;

import androidx.compose.animation.core.Animatable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Assigned by create, then read once in invokeSuspend as the scope to launch into.
    */
   public Object scope;
   public final Animatable editor;

   public LaunchCoroutine(Animatable editor, Continuation completion) {
      super(2, completion);
      this.editor = editor;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      LaunchCoroutine coroutine = new LaunchCoroutine(this.editor, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LaunchCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // launch hands back a Job straight away, so this body returns Unit while the animation runs
      // on as a child of the scope.
      BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateInCoroutine(this.editor));
      return Unit.INSTANCE;
   }
}

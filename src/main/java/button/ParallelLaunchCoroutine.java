/*
 * Suspend lambda that takes a CoroutineScope and starts two independent animation coroutines, one
 * for leftEditor and one for rightEditor. It finishes at once without waiting for either. create
 * copies the captured Animatables into a fresh instance bound to the scope. invoke builds that
 * instance and runs invokeSuspend directly.
 */
package button;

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

public final class ParallelLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Animatable leftEditor;
   public final Animatable rightEditor;
   /**
    * Receiver scope set by create; invokeSuspend casts it back to CoroutineScope for the launches.
    */
   public Object scope;

   public ParallelLaunchCoroutine(Animatable leftEditor, Animatable rightEditor, Continuation completion) {
      super(2, completion);
      this.leftEditor = leftEditor;
      this.rightEditor = rightEditor;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      ParallelLaunchCoroutine coroutine = new ParallelLaunchCoroutine(this.leftEditor, this.rightEditor, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Passes Unit as the initial result, so throwOnFailure in invokeSuspend does not throw on a
      // first run.
      return ((ParallelLaunchCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      // launch returns right away, so the left and right animations run concurrently as children
      // of the same scope rather than one after the other.
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeftAnimationCoroutine(this.leftEditor, null));
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RightAnimationCoroutine(this.rightEditor, null));
      return Unit.INSTANCE;
   }
}

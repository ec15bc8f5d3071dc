/*
 * Suspend lambda that applies one LayoutConfig to two Animatables at once. It launches
 * LeftOffsetCoroutine for leftEditor and RightOffsetCoroutine for rightEditor in the given scope,
 * feeds both the same leftConfig, then returns Unit without waiting. create makes a fresh copy
 * bound to the scope, and invoke runs that copy straight away.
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

public final class SwitchedLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Animatable leftEditor;
   /**
    * Shared by both launched coroutines, not only the left one; this is a LayoutConfig such as
    * NoOffset or an OffsetResult.
    */
   public final LayoutConfig leftConfig;
   public final Animatable rightEditor;
   public Object scope;

   public SwitchedLaunchCoroutine(Animatable leftEditor, LayoutConfig leftConfig, Animatable rightEditor, Continuation completion) {
      super(2, completion);
      this.leftEditor = leftEditor;
      this.leftConfig = leftConfig;
      this.rightEditor = rightEditor;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SwitchedLaunchCoroutine coroutine = new SwitchedLaunchCoroutine(this.leftEditor, this.leftConfig, this.rightEditor, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Unit as the first result means throwOnFailure lets the body run.
      return ((SwitchedLaunchCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      LayoutConfig config = this.leftConfig;
      // Both launches return immediately, so the two offset animations proceed concurrently within
      // the same scope.
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeftOffsetCoroutine(this.leftEditor, config, null));
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RightOffsetCoroutine(this.rightEditor, config, null));
      return Unit.INSTANCE;
   }
}

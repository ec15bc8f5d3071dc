package button;

import app.support.interop.ComposeSupport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the left then the right offset coroutine in one scope. Both receive leftConfig, and this
 * body has no suspension point.
 */
public final class SwitchedLaunchCoroutine extends SuspendLambda implements Function2 {
   public final v.e_2 leftEditor;
   public final LayoutConfig leftConfig;
   public final v.e_2 rightEditor;
   public Object scope;

   public SwitchedLaunchCoroutine(v.e_2 leftEditor, LayoutConfig leftConfig, v.e_2 rightEditor, Continuation completion) {
      super(2, completion);
      this.leftEditor = leftEditor;
      this.leftConfig = leftConfig;
      this.rightEditor = rightEditor;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // Each run gets a fresh instance that carries both editors and leftConfig, and stores the
      // scope.
      SwitchedLaunchCoroutine coroutine = new SwitchedLaunchCoroutine(this.leftEditor, this.leftConfig, this.rightEditor, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SwitchedLaunchCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed incoming result is rethrown before either coroutine is started.
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      // Read once so that both coroutines receive the same LayoutConfig instance.
      LayoutConfig config = this.leftConfig;
      ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, new LeftOffsetCoroutine(this.leftEditor, config, null), 3);
      ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, new RightOffsetCoroutine(this.rightEditor, config, null), 3);
      return Unit.INSTANCE;
   }
}

package launcher;

import app.support.interop.ComposeSupport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Takes a scope, hands a new AnimateInCoroutine to startCoroutineWithContext in that scope, and
 * finishes without a suspension point of its own.
 */
public final class LaunchCoroutine extends SuspendLambda implements Function2 {
   public Object scope;
   public final v.e_2 editor;

   public LaunchCoroutine(v.e_2 editor, Continuation completion) {
      super(2, completion);
      this.editor = editor;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // Each run gets a fresh instance that carries the same editor and stores the scope passed
      // in.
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
      // Rethrows a failed incoming result before anything is started.
      ResultKt.throwOnFailure(result);
      ComposeSupport.startCoroutineWithContext((CoroutineScope)this.scope, null, 0, new AnimateInCoroutine(this.editor, null), 3);
      return Unit.INSTANCE;
   }
}

/*
 * Coroutine body that, once run, starts an AnimationJob for the captured viewModel inside the
 * scope it was invoked with, then finishes at once with Unit. invoke builds a fresh copy through
 * create and runs that copy.
 */
package app.quiz;

import animation.Animatable;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import results.ResultKt;

import app.support.interop.ComposeSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchAudioJob extends SuspendLambda implements Function2 {
   /**
    * Set only by create, so invokeSuspend must run on a copy made there.
    */
   public Object scope;
   public final Animatable viewModel;

   public LaunchAudioJob(Animatable viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      LaunchAudioJob job = new LaunchAudioJob(this.viewModel, completion);
      job.scope = scope;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LaunchAudioJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.checkResult(result);
      // The null and 0 fill optional positions that the 3 flag leaves at their defaults.
      ComposeSupport.startCoroutineWithContext$default((CoroutineScope)this.scope, null, 0, new AnimationJob(this.viewModel, null), 3);
      return Unit.INSTANCE;
   }
}

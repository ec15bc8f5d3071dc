/*
 * A two-argument suspend lambda that hands a new PagerAutoScroll, built from the list state, pager
 * data, three lists and two MutableStates it captured, to CoroutineLauncher.launch in the scope it
 * runs in. invoke calls create, which copies the captured values into a fresh instance and stores
 * the scope, then runs invokeSuspend with Unit. The body never suspends and returns Unit right
 * after the launch call.
 */
package app.ui.pager;

import kotlin.ResultKt;

import animation.LazyListState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import launcher.CoroutineLauncher;

import androidx.compose.runtime.MutableState;

import pagerdata.PagerData;

public final class SyncCoroutine extends SuspendLambda implements Function2 {
   public final LazyListState listState;
   public final PagerData pagerData;
   public final List firstList;
   public final List secondList;
   public final List thirdList;
   public final MutableState firstState;
   public final MutableState secondState;
   /**
    * Set by create to the CoroutineScope passed to invoke; invokeSuspend reads it as the scope for
    * the launch.
    */
   public Object scope;

   public SyncCoroutine(LazyListState listState, PagerData pagerData, List firstList, List secondList, List thirdList, MutableState firstState, MutableState secondState, Continuation completion) {
      super(2, completion);
      this.listState = listState;
      this.pagerData = pagerData;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   public final Continuation create(Object scope, Continuation completion) {
      SyncCoroutine coroutine = new SyncCoroutine(this.listState, this.pagerData, this.firstList, this.secondList, this.thirdList, this.firstState, this.secondState, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   public final Object invoke(Object scope, Object completion) {
      // Every call builds a new instance through create, so the scope field is never shared
      // between runs.
      return ((SyncCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      // PagerAutoScroll gets a null completion and the same captured objects, so it works on the
      // very lists and states this lambda holds.
      CoroutineLauncher.launch((CoroutineScope)this.scope, null, 0, new PagerAutoScroll(this.listState, this.pagerData, this.firstList, this.secondList, this.thirdList, this.firstState, this.secondState, (Continuation)null), 3);
      return Unit.INSTANCE;
   }
}

/*
 * Carries the resume state of EnergyTimerCollector.emit across a suspension: the receiver, the
 * last result and a label. invokeSuspend records the result, sets the label's sign bit and calls
 * emit again with this object.
 */
package app.toolbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
   public EnergyTimerCollector receiver;
   public Object result;
   public int label;
   public final EnergyTimerCollector outer;

   public ResetContinuation(EnergyTimerCollector outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.outer.emit(false, (Continuation)this);
   }
}

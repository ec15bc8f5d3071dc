/*
 * Keeps the receiver, the last result and a label for EnergyRefillAnimator.animate across a
 * suspension. invokeSuspend stores the result, flags the label and calls animate again with this
 * object.
 */
package app.toolbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnergyContinuation extends ContinuationImpl {
   public EnergyRefillAnimator receiver;
   public Object result;
   public int label;
   public final EnergyRefillAnimator outer;

   public EnergyContinuation(EnergyRefillAnimator outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // The 0 is passed as animate's first argument on every resumption.
      return this.outer.animate(0, (Continuation)this);
   }
}

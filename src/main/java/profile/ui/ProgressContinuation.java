package profile.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for ProgressAnimator.emit across a suspension.
 */
public final class ProgressContinuation extends ContinuationImpl {
   public ProgressAnimator receiver;
   public Object result;
   public int label;
   public final ProgressAnimator outer;

   public ProgressContinuation(ProgressAnimator outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // Re-enters emit with this continuation so that it resumes at the saved label.
      return this.outer.emit(false, (Continuation)this);
   }
}

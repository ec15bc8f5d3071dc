package energy.report;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for EnergyReporter.reportArcade, including a time and a flag that are kept across a
 * suspension.
 */
public final class WordSearchContinuation extends ContinuationImpl {
   public EnergyReporter receiver;
   public Object result;
   public int label;
   public long savedTime;
   public boolean savedFlag;
   public final EnergyReporter outer;

   public WordSearchContinuation(EnergyReporter outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // Re-enters reportArcade with this continuation so that it resumes at the saved label.
      return this.outer.reportArcade(false, (Continuation)this);
   }
}

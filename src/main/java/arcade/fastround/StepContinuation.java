/*
 * Keeps the suspended state of FastJsonVersionChecker.checkFastJsonVersion: the delivered result,
 * a label and a saved checker. On resumption, invokeSuspend stores the result, marks the label and
 * calls checkFastJsonVersion again with this object as its continuation.
 */
package arcade.fastround;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FastJsonVersionChecker savedChecker;
   public final FastJsonVersionChecker this$0;

   public StepContinuation(FastJsonVersionChecker checker, Continuation completion) {
      super(completion);
      this.this$0 = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.checkFastJsonVersion(this);
   }
}

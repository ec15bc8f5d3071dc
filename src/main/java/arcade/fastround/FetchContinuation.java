/*
 * Keeps the label and delivered result for a suspended FastRoundTracker.trackFastRound. On
 * resumption, invokeSuspend stores the result, marks the label and calls trackFastRound again with
 * null and this object as the continuation.
 */
package arcade.fastround;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FastRoundTracker this$0;

   public FetchContinuation(FastRoundTracker tracker, Continuation completion) {
      super(completion);
      this.this$0 = tracker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.trackFastRound(null, this);
   }
}

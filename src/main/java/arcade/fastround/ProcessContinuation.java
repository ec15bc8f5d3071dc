/*
 * Keeps the suspended state of StateEffectHandler.processRequest: a saved FastRoundTracker, a
 * saved FlowCollector argument, the delivered result and a label. On resumption, invokeSuspend
 * stores the result, marks the label and calls processRequest again with null as its first
 * argument and this object as the continuation.
 */
package arcade.fastround;

import kotlin.coroutines.Continuation;

import app.ui6.StateEffectHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProcessContinuation extends ContinuationImpl {
   public FastRoundTracker savedTracker;
   public Object result;
   public int label;
   public FlowCollector savedArgument;
   public final StateEffectHandler this$0;

   public ProcessContinuation(StateEffectHandler handler, Continuation completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.processRequest(null, this);
   }
}

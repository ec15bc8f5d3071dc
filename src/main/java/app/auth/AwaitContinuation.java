/*
 * Keeps the suspended state of AuthRepository.deleteAccount between resumptions: the delivered
 * result, a label and a saved repository. On resumption, invokeSuspend stores the result, marks
 * the label and calls deleteAccount again with this object as its continuation.
 */
package app.auth;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public AuthRepository savedRepository;
   public final AuthRepository this$0;

   public AwaitContinuation(AuthRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteAccount(this);
   }
}

/*
 * Keeps the label and delivered result for a suspended GetLanguagesUseCase.invoke. On resumption,
 * invokeSuspend stores the result, marks the label and calls invoke again with this object, so the
 * call can continue from the recorded state.
 */
package app.language;

import app.languages.GetLanguagesUseCase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final GetLanguagesUseCase this$0;

   public JobContinuation(GetLanguagesUseCase owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invoke(this);
   }
}

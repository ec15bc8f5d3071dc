/*
 * Saved coroutine frame for AdventureStatusUseCase.getAdventureStatus. Each resumption records the
 * result in value, flags state and calls getAdventureStatus again with 0 and this object.
 */
package app.adventure;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   /**
    * Apart from the sign bit set in invokeSuspend, this class never writes state, index or owner.
    */
   public int state;
   public Object value;
   public int index;
   public AdventureStatusUseCase owner;
   public final AdventureStatusUseCase delegate;

   public RetryContinuation(AdventureStatusUseCase delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Marks the call as a resumption of the suspended function.
      this.state |= Integer.MIN_VALUE;
      return this.delegate.getAdventureStatus(0, this);
   }
}

/*
 * Saved coroutine frame for AdventureReminderUseCase.notifyIfCardsDue. Resuming stores the result,
 * flags state and calls notifyIfCardsDue again with this object as its only argument.
 */
package app.adventure;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.season.model.Season;

public final class SubmitContinuation extends ContinuationImpl {
   /**
    * Season slot left for notifyIfCardsDue to fill; nothing in this class writes it.
    */
   public Season answer;
   public Object value;
   public int state;
   public final AdventureReminderUseCase delegate;
   public AdventureReminderUseCase owner;

   public SubmitContinuation(AdventureReminderUseCase delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Marks the call as a resumption of the suspended function.
      this.state |= Integer.MIN_VALUE;
      return this.delegate.notifyIfCardsDue(this);
   }
}

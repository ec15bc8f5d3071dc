/*
 * Saved coroutine frame for AdventureTopicLoader.loadTopics. On resumption it stores the incoming
 * result and re-enters loadTopics with itself, passing 0 for the int argument.
 */
package app.adventure;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
   public int index;
   public Object value;
   public AdventureTopicLoader owner;
   public final AdventureTopicLoader delegate;
   /**
    * Read back by loadTopics, which receives this object; invokeSuspend only sets its sign bit.
    */
   public int state;

   public BatchContinuation(AdventureTopicLoader delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Marks the call as a resumption of the suspended function.
      this.state |= Integer.MIN_VALUE;
      return this.delegate.loadTopics(0, this);
   }
}

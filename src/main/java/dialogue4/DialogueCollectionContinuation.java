/*
 * Saved coroutine frame for DialogueBuilder.buildLists. Each resumption stores the result in
 * lastValue, flags the call as resumed and re-enters buildLists with null and this object. This
 * class does not touch the value slots or the items collection.
 */
package dialogue4;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DialogueCollectionContinuation extends ContinuationImpl {
   public Object lastValue;
   public int flags;
   public DialogueBuilder owner;
   public final DialogueBuilder source;
   public Object firstValue;
   public Object secondValue;
   public Collection items;
   public Object thirdValue;
   public Object fourthValue;

   public DialogueCollectionContinuation(DialogueBuilder source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastValue = result;
      // Marks the call as a resumption of the suspended function.
      this.flags |= Integer.MIN_VALUE;
      return this.source.buildLists(null, this);
   }
}

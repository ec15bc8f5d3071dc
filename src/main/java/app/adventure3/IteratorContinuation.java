/*
 * Holds the resume state of SceneContentSyncer.sync, which keeps its receiver, its last result, a
 * label and an Iterator across a suspension. invokeSuspend stores the result, sets the label's
 * sign bit and calls sync again with this object.
 */
package app.adventure3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
   public SceneContentSyncer receiver;
   public Object result;
   public int label;
   public Iterator iterator;
   public final SceneContentSyncer outer;

   public IteratorContinuation(SceneContentSyncer outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.outer.sync((Continuation)this);
   }
}

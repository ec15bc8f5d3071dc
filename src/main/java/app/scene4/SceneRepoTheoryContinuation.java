/*
 * Keeps the state of `SceneContentRepository.getTheoryById` while it is suspended. `invokeSuspend`
 * stores the delivered result, sets the top bit of `resumeState` as the resume flag and calls the
 * method again with this object.
 */
package app.scene4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SceneRepoTheoryContinuation extends ContinuationImpl {
   public Object result;

   public final SceneContentRepository repository;

   public int resumeState;


   public SceneRepoTheoryContinuation(SceneContentRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.repository.getTheoryById(0, this);
   }

}

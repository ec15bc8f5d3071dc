/*
 * Keeps the state of `SceneContentRepository.getAllSceneIds` while it is suspended.
 * `invokeSuspend` stores the delivered result, sets the top bit of `resumeState` to mark a resume
 * and calls the method again with this object.
 */
package app.scene4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SceneRepoWordsContinuation extends ContinuationImpl {
  public Object result;

  public int resumeState;

  public final SceneContentRepository repository;


  public SceneRepoWordsContinuation(SceneContentRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.getAllSceneIds(this);
  }

}

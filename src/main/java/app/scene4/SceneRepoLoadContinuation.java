/*
 * Keeps the state of `SceneContentRepository.deleteSceneContent` while it is suspended.
 * `invokeSuspend` stores the delivered result, sets the resume flag and calls the method again
 * with this object, so it continues from its saved `arg` and `resumeState`.
 */
package app.scene4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SceneRepoLoadContinuation extends ContinuationImpl {
  public int arg;

  public Object result;

  public SceneContentRepository owner;

  public final SceneContentRepository repository;

  public int resumeState;


  public SceneRepoLoadContinuation(SceneContentRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.deleteSceneContent(0, this);
  }

}

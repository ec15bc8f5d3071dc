/*
 * Keeps the state of `SceneContentRepository.saveSceneContent` while it is suspended: the model
 * being saved, an outer and an inner iterator, and the current `SceneTheoryDb`. `invokeSuspend`
 * stores the delivered result, sets the top bit of `resumeState` and re-enters the method with
 * this object so it continues from those saved fields.
 */
package app.scene4;

import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentModelDb;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import adventure.scene.model.SceneTheoryDb;

public final class SceneRepoModelContinuation extends ContinuationImpl {
  public SceneContentModelDb model;
  public Iterator iterator;
  public SceneTheoryDb modelScene;
  /**
   * A second iterator kept alongside `iterator`, so both positions survive a suspension.
   */
  public Iterator innerIterator;
  public Object result;
  public int resumeState;
  public SceneContentRepository owner;
  public final SceneContentRepository repository;

  public SceneRepoModelContinuation(SceneContentRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.saveSceneContent(null, this);
  }
}

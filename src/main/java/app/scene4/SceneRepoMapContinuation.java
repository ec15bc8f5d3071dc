/*
 * Keeps the state of `SceneContentRepository.getSceneContentById` while it is suspended: iterator,
 * current scene, grouped map, key and index. `invokeSuspend` stores the delivered result, sets the
 * top bit of `resumeState` and calls the method again with this object, so the method reads its
 * saved fields back instead of relying on the arguments passed on re-entry.
 */
package app.scene4;

import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SceneRepoMapContinuation extends ContinuationImpl {
  public Object source;
  public Iterator iterator;
  public SceneContentEntity scene;
  public LinkedHashMap groupedScenes;
  public Object key;
  public int index;
  public Object result;
  public int resumeState;
  public Object owner;

  public final SceneContentRepository repository;

  public SceneRepoMapContinuation(SceneContentRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing in the sign bit leaves the lower bits of `resumeState` as they were.
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.getSceneContentById(0, this);
  }

}

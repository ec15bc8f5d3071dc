/*
 * Keeps the state of `SceneContentRepository.getAllSceneContents` while it is suspended. The
 * public fields hold collections, iterators, the current scene and a `LinkedHashMap` of grouped
 * scenes, so the method can pick up from the same point when it resumes. `invokeSuspend` stores
 * the delivered result and calls the method again with this object.
 */
package app.scene4;

import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SceneRepoGroupContinuation extends ContinuationImpl {
  public Collection collection;
  public Iterator iterator;
  public SceneContentEntity scene;
  public Object element;
  public Object key;
  /**
   * A `LinkedHashMap` keeps its keys in insertion order, so groups come out in the order they were
   * first added.
   */
  public LinkedHashMap groupedScenes;
  public Iterator entryIterator;
  public Object entry;
  public Collection destination;
  public Object result;
  /**
   * The top bit is set on every resume so the repository method can tell it is resuming rather
   * than starting fresh.
   */
  public int resumeState;
  public SceneContentRepository owner;
  public final SceneContentRepository repository;

  public SceneRepoGroupContinuation(SceneContentRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // `Integer.MIN_VALUE` is only the sign bit, so OR-ing it in leaves the lower bits unchanged.
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.getAllSceneContents(this);
  }
}

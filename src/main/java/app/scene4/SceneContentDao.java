package app.scene4;

import android.os.CancellationSignal;

import com.google.android.gms.internal.measurement.l1_2;

import app.practice.f0_2;
import app.practice.i0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import p6.d_2;

/**
 * Uses one database for all its adapters and statements; each is picked by the kind passed to its
 * constructor.
 */
public final class SceneContentDao implements SceneContentStore {
  public final f0_2 database;

  public final EntityInsertAdapter sceneInsert;

  public final EntityInsertAdapter wordInsert;

  public final EntityInsertAdapter theoryInsert;

  public final EntityUpdateStatement deleteScene;

  public final EntityUpdateStatement deleteWords;

  public final EntityUpdateStatement deleteTheories;


  public SceneContentDao(f0_2 database) {
    this.database = database;
    this.sceneInsert = new EntityInsertAdapter(database, 0);
    this.wordInsert = new EntityInsertAdapter(database, 1);
    this.theoryInsert = new EntityInsertAdapter(database, 2);
    this.deleteScene = new EntityUpdateStatement(database, 0);
    this.deleteWords = new EntityUpdateStatement(database, 1);
    this.deleteTheories = new EntityUpdateStatement(database, 2);
    new EntityUpdateStatement(database, 3);
    new EntityUpdateStatement(database, 4);
  }


  public final Object loadTheories(final int sceneContentId, final ContinuationImpl continuation) {
    // The `order` column is quoted because ORDER is an SQL keyword. Results come back sorted by
    // it.
    i0_2 query = i0_2.m(1, "select * from theoryentity where sceneContentId = ? order by `order`");
    CancellationSignal signal = l1_2.g(query, 1, sceneContentId);
    // Kind 2 makes the callable return a list of TheoryEntity.
    EntityQueryCallable callable = new EntityQueryCallable(this, query, 2);
    return d_2.f(this.database, signal, callable, continuation);
  }


  public final Object loadWords(final int sceneContentId, final ContinuationImpl continuation) {
    // There is no ORDER BY, so the order of word rows is not fixed by this query.
    i0_2 query = i0_2.m(1, "select * from wordentity where sceneContentId = ?");
    CancellationSignal signal = l1_2.g(query, 1, sceneContentId);
    // Kind 1 makes the callable return a list of WordEntity.
    EntityQueryCallable callable = new EntityQueryCallable(this, query, 1);
    return d_2.f(this.database, signal, callable, continuation);
  }

}

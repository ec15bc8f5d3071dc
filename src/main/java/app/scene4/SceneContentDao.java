/*
 * Holds the Room database and the prepared insert and delete helpers for the scene content, word
 * and theory tables. The load methods bind a scene content id into a query, wrap it in an
 * `EntityQueryCallable` with the matching kind, and pass it to `LifecycleHelper.execute` together
 * with a fresh cancellation signal and the caller's coroutine continuation. `RowWriteCallable`
 * reads the delete statements and `database` straight from these public fields.
 */
package app.scene4;

import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import app.lifecycle.LifecycleHelper;

public final class SceneContentDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter sceneInsert;

  public final EntityInsertAdapter wordInsert;

  public final EntityInsertAdapter theoryInsert;

  public final EntityUpdateStatement deleteScene;

  public final EntityUpdateStatement deleteWords;

  public final EntityUpdateStatement deleteTheories;


  public SceneContentDao(RoomDatabase database) {
    this.database = database;
    this.sceneInsert = new EntityInsertAdapter(database, 0);
    this.wordInsert = new EntityInsertAdapter(database, 1);
    // Kind 2 produces the theory INSERT because `EntityInsertAdapter` treats every kind except 0
    // and 1 as theory.
    this.theoryInsert = new EntityInsertAdapter(database, 2);
    this.deleteScene = new EntityUpdateStatement(database, 0);
    this.deleteWords = new EntityUpdateStatement(database, 1);
    this.deleteTheories = new EntityUpdateStatement(database, 2);
    new EntityUpdateStatement(database, 3);
    new EntityUpdateStatement(database, 4);
  }


  public final Object loadTheories(final int sceneContentId, final Continuation continuation) {
    // `order` is backquoted because it is an SQL keyword; the theories come back sorted ascending
    // by that column.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from theoryentity where sceneContentId = ? order by `order`", 1);
    query.bindLong(1, sceneContentId);
    CancellationSignal signal = DBUtil.createCancellationSignal();
    // Kind 2 sends `call` to `queryList`, which returns a list of `TheoryEntity`; an id with no
    // rows gives an empty list.
    EntityQueryCallable callable = new EntityQueryCallable(this, query, 2);
    // The callable closes its cursor and releases `query` after its one run, so the query is not
    // used again here.
    return LifecycleHelper.execute(this.database, signal, callable, continuation);
  }


  public final Object loadWords(final int sceneContentId, final Continuation continuation) {
    // There is no ORDER BY, so word order is whatever SQLite returns.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from wordentity where sceneContentId = ?", 1);
    query.bindLong(1, sceneContentId);
    CancellationSignal signal = DBUtil.createCancellationSignal();
    EntityQueryCallable callable = new EntityQueryCallable(this, query, 1);
    return LifecycleHelper.execute(this.database, signal, callable, continuation);
  }

}

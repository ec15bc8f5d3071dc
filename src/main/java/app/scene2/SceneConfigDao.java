/*
 * Looks up scene configuration rows by sceneId. It builds a one-argument Room query, wraps it in a
 * BackgroundTask, and runs it through LifecycleHelper.execute with a cancellation signal and the
 * caller's continuation.
 */
package app.scene2;

import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import app.tasks.BackgroundTask;

import androidx.room.RoomSQLiteQuery;

import app.lifecycle.LifecycleHelper;

public final class SceneConfigDao {
   public final SceneConfigDatabase db;

   public SceneConfigDao(SceneConfigDatabase db) {
      this.db = db;
   }

   public final Object getBySceneId(int sceneId, kotlin.coroutines.Continuation<? super Object> continuation) {
      SceneConfigDatabase db = this.db;
      // acquire reserves one argument slot, which bindLong fills at index 1, since SQLite bind
      // indexes start at 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from sceneconfigentity where sceneId = ?", 1);
      query.bindLong(1, sceneId);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      BackgroundTask task = new BackgroundTask(db, 20, query);
      return LifecycleHelper.execute(db.db, signal, task, continuation);
   }
}

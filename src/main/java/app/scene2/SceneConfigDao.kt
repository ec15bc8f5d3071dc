/*
 * Reads and writes scene config rows through Room: each method wraps its work in a BackgroundTask
 * over the shared database and runs it through Room's coroutine support.
 */
package app.scene2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.lifecycle.LifecycleHelper
import app.tasks.BackgroundTask

class SceneConfigDao(@JvmField val db: SceneConfigDatabase) {

    suspend fun getBySceneId(sceneId: Int): SceneConfigEntity? {
        val db = this.db
        val query = RoomSQLiteQuery.acquire("select * from sceneconfigentity where sceneId = ?", 1)
        query.bindLong(1, sceneId.toLong())
        val signal = createCancellationSignal()
        val task = BackgroundTask(db, 20, query)
        // The task's result comes back untyped and is cast to a nullable entity, so null stands
        // for no stored config with this sceneId.
        return LifecycleHelper.execute(db.db, signal, task) as SceneConfigEntity?
    }

    /** Stores the scene's config, replacing a row with the same sceneId (BackgroundTask type 19). */
    suspend fun saveSceneConfig(entity: SceneConfigEntity) {
        CoroutinesRoom.execute(db.db, true, BackgroundTask(db, 19, entity))
    }
}

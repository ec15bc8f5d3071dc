package app.scenes

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.database.adventure.scene.model.SceneEntity
import java.util.concurrent.Callable

/**
 * Room access to the SceneEntity table: id and order columns beside the whole scene as JSON. The
 * reads run through SceneQueryCallable (kind 0 a list, kind 1 one scene or null).
 */
class SceneDao(@JvmField val database: AppDatabase) {

    // The tracker is created in the constructor, so it exists for the DAO's whole life. It is the
    // insertion adapter of the scene rows: a row with the same sceneId is replaced.
    @JvmField
    internal val invalidationTracker: EntityInsertionAdapter<SceneEntity> =
        object : EntityInsertionAdapter<SceneEntity>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `SceneEntity` (`sceneId`,`chapterId`,`episodeId`,`seasonId`,`order`,`sceneDataDb`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SceneEntity) {
                statement.bindLong(1, entity.sceneId.toLong())
                statement.bindLong(2, entity.chapterId.toLong())
                statement.bindLong(3, entity.episodeId.toLong())
                statement.bindLong(4, entity.seasonId.toLong())
                statement.bindLong(5, entity.order.toLong())
                statement.bindString(6, entity.sceneDataDb)
            }
        }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun getAllScenes(): List<SceneEntity> {
        val statement = RoomSQLiteQuery.acquire("select * from sceneentity", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            SceneQueryCallable(this, statement, 0) as Callable<Any?>) as List<SceneEntity>
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun getScenesByChapterId(chapterId: Int): List<SceneEntity> {
        val statement = RoomSQLiteQuery.acquire("select * from sceneentity where chapterId = ?", 1)
        statement.bindLong(1, chapterId.toLong())
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            SceneQueryCallable(this, statement, 0) as Callable<Any?>) as List<SceneEntity>
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun getSceneById(sceneId: Int): SceneEntity? {
        val statement = RoomSQLiteQuery.acquire("select * from sceneentity where sceneId = ?", 1)
        statement.bindLong(1, sceneId.toLong())
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
            SceneQueryCallable(this, statement, 1) as Callable<Any?>) as SceneEntity?
    }

    internal suspend fun insertScene(entity: SceneEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                invalidationTracker.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}

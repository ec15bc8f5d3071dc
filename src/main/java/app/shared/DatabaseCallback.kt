package app.shared

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.scene2.SceneConfigEntity

/**
 * The insertion adapter SceneConfigDatabase keeps beside its database (kind 14): one
 * SceneConfigEntity row per scene; a row with the same sceneId is replaced.
 */
class DatabaseCallback(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityInsertionAdapter<SceneConfigEntity>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SceneConfigEntity` (`sceneId`,`timer`,`gamesCount`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SceneConfigEntity) {
        statement.bindLong(1, entity.sceneId.toLong())
        statement.bindLong(2, entity.timer.toLong())
        statement.bindLong(3, entity.gamesCount.toLong())
    }
}

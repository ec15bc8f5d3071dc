/*
 * Looks up one arcade row by id through Room and turns its stored JSON text into an ArcadeDataDb.
 * The bound query runs through LifecycleHelper with a cancellation signal. If there is no row or
 * no data field, the result is null; otherwise the data text is decoded.
 */
package app.arcade.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.db.replay.ArcadeDataDb
import app.lifecycle.LifecycleHelper
import arcadedb.ArcadeDao
import app.shared.ui.provideDefaultDispatcher
import app.tasks.BackgroundTask
import com.prinolix.ed.database.arcade.model.ArcadeEntity
import kotlinx.serialization.builtins.nullable

class ArcadeEntityLookup(val dao: ArcadeDao) {

    suspend fun findById(id: Int): ArcadeDataDb? {
        // The query takes a single argument, so the id is bound as a long at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM arcadeentity WHERE id = ?", 1)
        query.bindLong(1, id.toLong())
        val query2 = createCancellationSignal()
        val result = LifecycleHelper.execute(dao.db, query2, BackgroundTask(dao, 16, query))
        val arcadeEntity = result as ArcadeEntity?
        // Deserializes the stored JSON data
        val jsonStr = arcadeEntity?.data ?: return null
        return provideDefaultDispatcher().decodeFromString(
            ArcadeDataDb.Companion.serializer().nullable, jsonStr
        ) as ArcadeDataDb?
    }
}

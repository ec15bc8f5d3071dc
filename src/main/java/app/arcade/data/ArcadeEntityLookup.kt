package app.arcade.data

import app.db.replay.ArcadeDataDb
import app.shared.ui.provideDefaultDispatcher
import app.tasks.BackgroundTask
import com.google.android.gms.internal.measurement.l1_2
import com.prinolix.ed.database.arcade.model.ArcadeEntity
import kotlinx.serialization.builtins.nullable

class ArcadeEntityLookup(private val dao: SyncHolder) {

    suspend fun findById(id: Int): ArcadeDataDb? {
        val query = k4.i0_2.m(1, "SELECT * FROM arcadeentity WHERE id = ?")
        // Binds id to the single placeholder; parameter indexes start at 1.
        val query2 = l1_2.g(query, 1, id)
        val result = p6.d_2.f(dao.client, query2, BackgroundTask(dao, 16, query))
        // A missing row and a null data field both end as null.
        val arcadeEntity = result as ArcadeEntity?
        // Deserializes the stored JSON data
        val jsonStr = arcadeEntity?.data ?: return null
        // The nullable serializer lets a stored JSON null decode to null instead of failing.
        return provideDefaultDispatcher().decodeFromString(
            ArcadeDataDb.Companion.serializer().nullable, jsonStr
        ) as ArcadeDataDb?
    }
}

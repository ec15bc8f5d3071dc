package jaltalor

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity
import app.lifecycle.LifecycleHelper

/**
 * Reads final quizzes from the local database.
 */
class JaltaLorRepository(val database: JaltaLorDao) {

    /**
     * Loads every row unfiltered and converts each to the database model; an empty table gives an
     * empty list.
     */
    suspend fun getFinalQuizzes() = run {
        val _rawQuery = RoomSQLiteQuery.acquire("select * from finalquizentity", 0)
        val cancellationSignal = CancellationSignal()
        (LifecycleHelper.execute(
                database.db,
                cancellationSignal,
                JaltaLorQuery(database, _rawQuery, 1)
        ) as Iterable<JaltaLorEntity>).map { it.toJaltaLorDb() }
    }

    /**
     * Yields null when no row has this seasonId, otherwise the converted entity.
     */
    suspend fun getJaltaLorBySeason(seasonId: Int) = run {
        val _rawQuery = RoomSQLiteQuery.acquire("select * from finalquizentity where seasonId = ?", 1)
        // Binds the season id to the query and creates the cancellation signal
        _rawQuery.bindLong(1, seasonId.toLong())
        val cancellationSignal = createCancellationSignal()
        (LifecycleHelper.execute(
                database.db,
                cancellationSignal,
                JaltaLorQuery(database, _rawQuery, 0)
        ) as JaltaLorEntity?)?.toJaltaLorDb()
    }

    /**
     * Stores one final quiz row; a row with the same id is replaced.
     */
    suspend fun insert(entity: JaltaLorEntity) = database.insert(entity)
}

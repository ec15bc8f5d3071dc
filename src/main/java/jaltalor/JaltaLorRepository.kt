package jaltalor

import android.os.CancellationSignal
import com.google.android.gms.internal.measurement.l1_2
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity
import lifecycle.LifecycleHelper
import app.practice.ImageResource

/**
 * Reads final quizzes from the local database.
 */
class JaltaLorRepository(val database: JaltaLorDatabase) {

    /**
     * Loads every row unfiltered and converts each to the database model; an empty table gives an
     * empty list.
     */
    suspend fun getFinalQuizzes() = run {
        val _rawQuery = ImageResource.acquire(0, "select * from finalquizentity")
        val cancellationSignal = CancellationSignal()
        (LifecycleHelper.execute(
                database.roomDatabase,
                cancellationSignal,
                JaltaLorQuery(database, _rawQuery, 1)
        ) as Iterable<JaltaLorEntity>).map { it.toJaltaLorDb() }
    }

    /**
     * Yields null when no row has this seasonId, otherwise the converted entity.
     */
    suspend fun getJaltaLorBySeason(seasonId: Int) = run {
        val _rawQuery = ImageResource.acquire(1, "select * from finalquizentity where seasonId = ?")
        // Binds the season id to the query and creates the cancellation signal
        val cancellationSignal = l1_2.g(_rawQuery, 1, seasonId)
        (LifecycleHelper.execute(
                database.roomDatabase,
                cancellationSignal,
                JaltaLorQuery(database, _rawQuery, 0)
        ) as JaltaLorEntity?)?.toJaltaLorDb()
    }

    /**
     * Stores one final quiz row; a row with the same id is replaced.
     */
    suspend fun insert(entity: JaltaLorEntity) = database.insert(entity)
}

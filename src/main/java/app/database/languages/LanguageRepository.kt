package app.database.languages

import android.os.CancellationSignal
import app.tasks.BackgroundTask
import com.prinolix.ed.database.languages.model.LanguageDb
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.prinolix.ed.database.languages.model.LanguageModelDb

class LanguageRepository(private val languagesDAO: LanguageDaoImpl) {

    suspend fun getLanguages(): List<LanguageModelDb> {
        // The query has no bind arguments, hence 0.
        val query = RoomSQLiteQuery.acquire("select * from languagedb", 0)
        val cancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val languages: List<LanguageDb> = CoroutinesRoom.execute(
            languagesDAO.database, false, cancellationSignal, BackgroundTask(languagesDAO, 22, query)
        ) as List<LanguageDb>
        // An empty table gives an empty list; each row becomes a LanguageModelDb.
        return languages.map { it.toLanguageModelDb() }
    }
}

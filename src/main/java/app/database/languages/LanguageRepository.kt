package app.database.languages

import android.os.CancellationSignal
import app.tasks.BackgroundTask
import com.prinolix.ed.database.languages.model.LanguageDb
import execution.QueryRunner
import storage.SqlQuery

class LanguageRepository(private val languagesDAO: LanguageDaoImpl) {

    suspend fun getLanguages(): List<LanguageModelDb> {
        // The query has no bind arguments, hence 0.
        val query = SqlQuery.acquire(0, "select * from languagedb")
        val cancellationSignal = CancellationSignal()
        val languages: List<LanguageDb> = QueryRunner.execute(
            languagesDAO.database, cancellationSignal, BackgroundTask(languagesDAO, 22, query)
        )
        // An empty table gives an empty list; each row becomes a LanguageModelDb.
        return languages.map { it.toLanguageModelDb() }
    }
}

/*
 * Chooses one INSERT OR REPLACE statement and one bind routine by kind, so a single
 * EntityInsertionAdapter class serves five progress tables. createQuery and bind must branch on
 * kind the same way. Any kind other than 17 to 20 falls to the replay-theory branch in both, and
 * an entity of the wrong type for its kind fails the cast with a ClassCastException.
 */
package app.shared

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.progress.model.ReplayTheoryEntity
import com.prinolix.ed.database.progress.model.AdventureProgressEntity
import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import com.prinolix.ed.database.progress.model.PersonalWordEntity

/**
 * The insertion adapter the progress DAOs keep beside their database; kind picks the table:
 * 17 adventure progress, 18 completed final quizzes, 19 completed quizzes, 20 personal words,
 * 21 replay theories. Progress is saved again after every change, so a row with the same key is
 * replaced.
 */
class EntityInsertAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityInsertionAdapter<Any>(database) {

    /**
     * Each statement has as many placeholders as its branch in bind has bind calls: two, five,
     * four, one and three.
     */
    override fun createQuery(): String =
        when (kind) {
            17 -> "INSERT OR REPLACE INTO `AdventureProgressEntity` (`sceneId`,`sceneProgressData`) VALUES (?,?)"
            18 -> "INSERT OR REPLACE INTO `CompletedFinalQuizEntity` (`jaltaLorId`,`seasonId`,`status`,`jaltaLorCertificateData`,`currentScenesProgress`) VALUES (?,?,?,?,?)"
            19 -> "INSERT OR REPLACE INTO `CompletedQuizEntity` (`chapterId`,`status`,`isPassed`,`completedScenes`) VALUES (?,?,?,?)"
            20 -> "INSERT OR REPLACE INTO `PersonalWordEntity` (`id`) VALUES (?)"
            else -> "INSERT OR REPLACE INTO `ReplayTheoryEntity` (`theoryId`,`sceneId`,`completed`) VALUES (?,?,?)"
        }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            17 -> {
                val progress = entity as AdventureProgressEntity
                statement.bindLong(1, progress.sceneId.toLong())
                statement.bindString(2, progress.sceneProgressData)
            }
            18 -> {
                val jaltaLor = entity as CompletedJaltaLorEntity
                // The entity's Int fields are widened with toLong because SQLite integers are
                // bound through bindLong.
                statement.bindLong(1, jaltaLor.jaltaLorId.toLong())
                statement.bindLong(2, jaltaLor.seasonId.toLong())
                statement.bindLong(3, jaltaLor.status.toLong())
                // Only the certificate may be null in this row, and a null one is bound as SQL
                // NULL instead of going to bindString.
                val certificate = jaltaLor.jaltaLorCertificateData
                if (certificate == null) statement.bindNull(4) else statement.bindString(4, certificate)
                statement.bindString(5, jaltaLor.currentScenesProgress)
            }
            19 -> {
                val quiz = entity as CompletedQuizEntity
                statement.bindLong(1, quiz.chapterId.toLong())
                statement.bindLong(2, quiz.status.toLong())
                // SQLite stores booleans as integers, so isPassed is written as 1 or 0, and the
                // replay theory's completed flag is handled the same way.
                statement.bindLong(3, if (quiz.isPassed) 1L else 0L)
                statement.bindString(4, quiz.completedScenes)
            }
            // Personal words have only the id column, so replacing an existing id writes back an
            // equal row.
            20 -> statement.bindLong(1, (entity as PersonalWordEntity).id.toLong())
            else -> {
                val theory = entity as ReplayTheoryEntity
                statement.bindLong(1, theory.theoryId.toLong())
                statement.bindLong(2, theory.sceneId.toLong())
                statement.bindLong(3, if (theory.completed) 1L else 0L)
            }
        }
    }
}

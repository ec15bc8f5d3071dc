/*
 * Builds one UPDATE OR ABORT statement per kind for Room's EntityDeletionOrUpdateAdapter. Every
 * column is bound first, and the entity's key is bound again in the last placeholder for the WHERE
 * clause. Kinds other than 1 and 2 use the personal-word statement.
 */
package app.shared

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import com.prinolix.ed.database.progress.model.PersonalWordEntity

/**
 * The update adapter the progress DAOs keep beside their database; kind picks the table: 1
 * completed final quizzes, 2 completed quizzes, 3 personal words. Every column is rewritten on the
 * row with the entity's key.
 */
class EntityUpdateAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * With OR ABORT, a constraint failure undoes this statement's change and raises an error
     * instead of resolving the conflict silently.
     */
    override fun createQuery(): String =
        when (kind) {
            1 -> "UPDATE OR ABORT `CompletedFinalQuizEntity` SET `jaltaLorId` = ?,`seasonId` = ?,`status` = ?,`jaltaLorCertificateData` = ?,`currentScenesProgress` = ? WHERE `jaltaLorId` = ?"
            2 -> "UPDATE OR ABORT `CompletedQuizEntity` SET `chapterId` = ?,`status` = ?,`isPassed` = ?,`completedScenes` = ? WHERE `chapterId` = ?"
            else -> "UPDATE OR ABORT `PersonalWordEntity` SET `id` = ? WHERE `id` = ?"
        }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            1 -> {
                val jaltaLor = entity as CompletedJaltaLorEntity
                statement.bindLong(1, jaltaLor.jaltaLorId.toLong())
                statement.bindLong(2, jaltaLor.seasonId.toLong())
                statement.bindLong(3, jaltaLor.status.toLong())
                val certificate = jaltaLor.jaltaLorCertificateData
                // A missing certificate is bound as SQL NULL, so an update can also clear a stored
                // certificate.
                if (certificate == null) statement.bindNull(4) else statement.bindString(4, certificate)
                statement.bindString(5, jaltaLor.currentScenesProgress)
                // The key is bound twice, once as a SET value and once to find the row. For
                // example, jaltaLorId 7 binds 7 at slots 1 and 6.
                statement.bindLong(6, jaltaLor.jaltaLorId.toLong())
            }
            2 -> {
                val quiz = entity as CompletedQuizEntity
                statement.bindLong(1, quiz.chapterId.toLong())
                statement.bindLong(2, quiz.status.toLong())
                statement.bindLong(3, if (quiz.isPassed) 1L else 0L)
                statement.bindString(4, quiz.completedScenes)
                // chapterId fills both the first SET slot and the fifth slot used by WHERE.
                statement.bindLong(5, quiz.chapterId.toLong())
            }
            else -> {
                // The personal word's only column is its key, so the statement sets id to the same
                // value it matches on.
                val id = (entity as PersonalWordEntity).id.toLong()
                statement.bindLong(1, id)
                statement.bindLong(2, id)
            }
        }
    }
}

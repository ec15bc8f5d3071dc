/*
 * Stores and reads a learner's progress (scene progress, personal words, quiz results, JaltaLor
 * results and replay theories) through five DAOs. Domain models are turned into entities on the
 * way in and back into models on the way out. Nested data is kept as strings, written with
 * encodeToString and read with decodeFromString on the format that provideDefaultDispatcher
 * returns. The two update methods read the stored row first, then rebuild it and insert it again.
 * The save methods that take lists write one row per element.
 */
package app.progress3

import app.adventure.toAdventureEntity
import app.jaltalor.toJaltaLorModel
import app.quiz.quizStatusOf
import ui.toCompletedQuiz

import app.progress.dao.AdventureProgressDaoImpl
import app.progress.dao.CompletedJaltaLorDao
import app.progress.dao.CompletedQuizDao
import app.progress.dao.PersonalWordDao
import app.progress.dao.ReplayTheoryDao

import app.progress.model.AdventureProgressDb
import app.progress.model.CompletedJaltaLorDb
import app.progress.model.CompletedQuizDb
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.JaltaLorStatus
import app.progress.model.ProgressDataDb
import app.progress.model.QuizProgressDataDb
import app.progress.model.ReplayTheoryEntity

import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import com.prinolix.ed.database.progress.model.PersonalWordEntity

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import serialization.provideDefaultDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** The serializer toAdventureEntity stores scene progress with (its type names the subclass). */
@Suppress("UNCHECKED_CAST")
internal val progressDataSerializer get() = ProgressDataDb.Companion.serializer() as KSerializer<ProgressDataDb>

/**
 * Every method suspends on DAO calls and keeps no state of its own beyond the DAOs it is given.
 */
class ProgressRepository(
    val adventureProgressDao: AdventureProgressDaoImpl,
    private val personalWordDao: PersonalWordDao,
    val completedQuizDao: CompletedQuizDao,
    val completedJaltaLorDao: CompletedJaltaLorDao,
    val replayTheoryDao: ReplayTheoryDao,
) {
    // The scene progress is written through toAdventureEntity, which serializes it with
    // progressDataSerializer, so the getters below can decode it back to its subclass.
    suspend fun saveSceneProgress(data: ProgressDataDb) {
        adventureProgressDao.insert(data.toAdventureEntity())
    }

    // Clears the table before inserting, so the stored theories end up as exactly the given list;
    // an empty list leaves none.
    suspend fun saveReplayTheories(theories: List<ReplayTheoryEntity>) {
        replayTheoryDao.clear()
        theories.forEach {
            replayTheoryDao.insert(it)
        }
    }

    // The scene id goes into the same PersonalWordEntity constructor slot that removeWord fills
    // with its word id.
    suspend fun savePersonalWord(sceneId: Int) {
        personalWordDao.insert(PersonalWordEntity(sceneId))
    }

    suspend fun removeWord(wordId: Int) {
        personalWordDao.delete(PersonalWordEntity(wordId))
    }

    /** Removes the scene's stored progress; a scene without stored progress counts as locked. */
    suspend fun deleteSceneProgress(sceneId: Int) {
        adventureProgressDao.deleteByScene(sceneId)
    }

    // Replay theories are left in place; only quiz, personal word, scene and JaltaLor progress are
    // cleared.
    suspend fun clearAll() {
        completedQuizDao.clear()
        personalWordDao.clear()
        adventureProgressDao.clear()
        completedJaltaLorDao.clear()
    }

    // Each stored string is decoded with the polymorphic serializer, so a single record that fails
    // to decode throws and no list is returned.
    suspend fun getAllSceneProgress(): List<ProgressDataDb> {
        val progressRecords = adventureProgressDao.getAllProgress()
        val progressDataDb = progressRecords.map { record ->
            provideDefaultDispatcher().decodeFromString(progressDataSerializer, record.sceneProgressData)
        }

        return progressDataDb
    }

    // Returns null when the scene has no row or no progress string; the nullable serializer also
    // lets a stored null decode to null.
    suspend fun getSceneProgress(sceneId: Int): ProgressDataDb? {
        val progessData = adventureProgressDao.getByScene(sceneId)
        val data = progessData?.sceneProgressData?.let {
            provideDefaultDispatcher().decodeFromString(progressDataSerializer.nullable, it)
        }

        return data
    }

    // Each result becomes one entity: the status enum is stored by its value, a missing
    // certificate stays a null column, and the scene progress list is encoded to a string.
    suspend fun saveJaltaLorResults(results: List<CompletedJaltaLorDb>) {
        results.forEach {
            completedJaltaLorDao.insert(
                CompletedJaltaLorEntity(
                    seasonId = it.seasonId,
                    jaltaLorId = it.jaltaLorId,
                    status = it.status.value,
                    jaltaLorCertificateData = it.certificateData?.let { data ->
                        provideDefaultDispatcher().encodeToString(data)
                    },
                    currentScenesProgress = provideDefaultDispatcher().encodeToString(it.currentScenesProgress)
                )
            )
        }
    }

    // The quiz id is used as the chapter id key. With completeEveryTime the stored attempts are
    // replaced by this one; otherwise this attempt is appended to the decoded list. dismiss marks
    // the call that may settle pass or fail.
    suspend fun updateQuizProgress(
        quizId: Int,
        score: Int,
        progress: QuizProgressDataDb,
        completeEveryTime: Boolean,
        dismiss: Boolean,
    ) {
        val quizProgress = completedQuizDao.getByChapterId(chapterId = quizId)
        val englishQuizProgressList = if (quizProgress != null) {
            // For example, a stored list of two attempts with completeEveryTime false becomes
            // three; with completeEveryTime true it becomes one.
            val newCompleteList = if (completeEveryTime) {
                listOf(progress)
            } else {
                provideDefaultDispatcher().decodeFromString<List<QuizProgressDataDb>>(quizProgress.completedScenes) + progress
            }
            CompletedQuizEntity(
                chapterId = quizId,
                status = quizStatusOf(score).value,
                // A quiz that is already passed stays passed
                isPassed = if (dismiss) {
                    // A stored failed quiz becomes passed only when this score maps to EXCELLENT
                    // or SATISFACTORILY. Any other status keeps it failed.
                    if (!quizProgress.isPassed) {
                        quizStatusOf(score).let { status ->
                            status == JaltaLorStatus.EXCELLENT || status == JaltaLorStatus.SATISFACTORILY
                        }
                    } else {
                        quizProgress.isPassed
                    }
                } else {
                    // Without dismiss the pass flag is copied unchanged, even though the status
                    // above is recomputed from this score.
                    quizProgress.isPassed
                },
                completedScenes = provideDefaultDispatcher().encodeToString(newCompleteList)
            )
        } else {
            // A first attempt is stored as UNCOMPLETED and not passed, unless this call is also the
            // chapter's last: then its score stands, as for a stored row.
            CompletedQuizEntity(
                chapterId = quizId,
                status = if (dismiss) quizStatusOf(score).value else JaltaLorStatus.UNCOMPLETED.value,
                isPassed = dismiss && quizStatusOf(score).let { it == JaltaLorStatus.EXCELLENT || it == JaltaLorStatus.SATISFACTORILY },
                completedScenes = provideDefaultDispatcher().encodeToString(listOf(progress))
            )
        }
        // Both branches end in this single insert with the same chapterId.
        completedQuizDao.insert(englishQuizProgressList)
    }

    // Returns null when the chapter has no stored row; otherwise toCompletedQuiz maps the entity
    // to the model.
    suspend fun getCompletedQuiz(chapterId: Int): CompletedQuizDb? =
        completedQuizDao.getByChapterId(chapterId = chapterId)?.toCompletedQuiz()

    suspend fun getCompletedJaltaLor(jaltaLorId: Int): CompletedJaltaLorDb? =
        completedJaltaLorDao.getByJaltaLorId(jaltaLorId = jaltaLorId)?.toJaltaLorModel()

    // Inserts only those theories whose theoryId has no stored row, so existing theories keep
    // their stored data.
    suspend fun saveMissingReplayTheories(theories: List<ReplayTheoryEntity>) {
        theories.forEach { theory ->
            val existingTheory = replayTheoryDao.getByTheoryId(theoryId = theory.theoryId)
            if (existingTheory == null) {
                replayTheoryDao.insert(theory)
            }
        }
    }

    // Each record contributes only its sceneProgressData, which is written exactly as
    // saveSceneProgress writes it.
    suspend fun saveSceneProgressList(toList: ArrayList<AdventureProgressDb>) {
        toList.forEach {
            adventureProgressDao.insert(it.sceneProgressData.toAdventureEntity())
        }
    }

    // Mirrors saveJaltaLorResults: the status is stored by its value and the completed scenes list
    // is encoded to a string.
    suspend fun saveQuizResults(results: ArrayList<CompletedQuizDb>) {
        results.forEach {
            completedQuizDao.insert(
                CompletedQuizEntity(
                    chapterId = it.chapterId,
                    status = it.status.value,
                    isPassed = it.isPassed,
                    completedScenes = provideDefaultDispatcher().encodeToString(it.completedScenes)
                )
            )
        }
    }

    // The status is written as UNCOMPLETED on every call, whether or not a row exists.
    suspend fun updateJaltaLorProgress(
        seasonId: Int,
        jaltaLorId: Int,
        jaltaLorProgressDataDb: JaltaLorProgressDataDb,
        completeEveryTime: Boolean,
    ) {
        // The lookup uses only jaltaLorId, so for a stored row its own seasonId is kept and the
        // seasonId argument is ignored.
        val jaltaLor = completedJaltaLorDao.getByJaltaLorId(jaltaLorId = jaltaLorId)
        if (jaltaLor != null) {
            val jaltaLorProgressList = if (completeEveryTime) {
                listOf(jaltaLorProgressDataDb)
            } else {
                provideDefaultDispatcher().decodeFromString<List<JaltaLorProgressDataDb>>(
                    jaltaLor.currentScenesProgress
                ) + jaltaLorProgressDataDb
            }
            // The stored certificate data is carried over unchanged, so progress updates do not
            // drop an issued certificate.
            completedJaltaLorDao.insert(
                CompletedJaltaLorEntity(
                    jaltaLorId = jaltaLor.jaltaLorId,
                    status = JaltaLorStatus.UNCOMPLETED.value,
                    seasonId = jaltaLor.seasonId,
                    currentScenesProgress = provideDefaultDispatcher().encodeToString<List<JaltaLorProgressDataDb>>(
                        jaltaLorProgressList
                    ),
                    jaltaLorCertificateData = jaltaLor.jaltaLorCertificateData
                )
            )
        } else {
            // A first update starts a row with only this progress entry and no certificate.
            completedJaltaLorDao.insert(
                CompletedJaltaLorEntity(
                    jaltaLorId = jaltaLorId,
                    status = JaltaLorStatus.UNCOMPLETED.value,
                    seasonId = seasonId,
                    currentScenesProgress = provideDefaultDispatcher().encodeToString<List<JaltaLorProgressDataDb>>(
                        listOf(jaltaLorProgressDataDb)
                    ),
                    jaltaLorCertificateData = null
                )
            )
        }
    }
}

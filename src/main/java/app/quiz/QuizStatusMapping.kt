package app.quiz

import app.progress.model.CompletedQuizDb
import app.progress.model.JaltaLorStatus
import app.progress.model.QuizProgressDataDb
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import kotlinx.serialization.decodeFromString
import serialization.provideDefaultDispatcher

/**
 * The stored status whose column value is [value] (0 not yet graded, 1 to 3 the grade reached);
 * a value outside that range counts as UNCOMPLETED.
 */
fun quizStatusOf(value: Int): JaltaLorStatus =
    JaltaLorStatus.entries.firstOrNull { it.value == value } ?: JaltaLorStatus.UNCOMPLETED

/**
 * The stored chapter quiz row as the app's model; completedScenes holds a JSON array of
 * QuizProgressDataDb, so malformed text makes the decode throw.
 */
fun CompletedQuizEntity.toCompletedQuiz(): CompletedQuizDb = CompletedQuizDb(
    chapterId = chapterId,
    status = quizStatusOf(status),
    isPassed = isPassed,
    completedScenes = provideDefaultDispatcher().decodeFromString<List<QuizProgressDataDb>>(completedScenes)
)

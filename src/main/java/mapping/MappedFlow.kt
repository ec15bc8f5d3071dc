package mapping

import app.jaltalor.toJaltaLorModel
import app.progress3.progressDataSerializer
import com.prinolix.ed.database.progress.model.AdventureProgressEntity
import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import serialization.provideDefaultDispatcher
import ui.toCompletedQuiz

/**
 * The adventure loaders' table flows with each emitted row list mapped to its stored model, by kind:
 * 5 the scenes' progress rows (ProgressDataDb, decoded as ProgressRepository reads them), 4 the
 * completed quizzes (CompletedQuizDb), 3 the completed final quizzes (CompletedJaltaLorDb).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        source.collect { rows -> collector.emit((rows as List<*>).map { map(it!!) }) }
    }

    private fun map(row: Any): Any = when (kind) {
        5 -> provideDefaultDispatcher().decodeFromString(progressDataSerializer, (row as AdventureProgressEntity).sceneProgressData)
        4 -> (row as CompletedQuizEntity).toCompletedQuiz()
        else -> (row as CompletedJaltaLorEntity).toJaltaLorModel()
    }
}

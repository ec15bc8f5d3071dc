package app.progress.model

import app.progress.model.AdventureProgressDb.SceneProgressDataDatabase.JaltaLorProgressDataDb
import kotlinx.serialization.Serializable

/**
 * certificateData is the only nullable field, but with no defaults every key must be present when
 * decoding.
 */
@Serializable
data class CompletedJaltaLorDb(
    val jaltaLorId: Int,
    val seasonId: Int,
    val status: QuizStatusDb,
    val certificateData: JaltaLorCertificateData?,
    val currentScenesProgress: List<JaltaLorProgressDataDb>,
)

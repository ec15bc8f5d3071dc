package app.jaltalor

import app.progress.model.CompletedJaltaLorCertificateData
import app.progress.model.CompletedJaltaLorDb
import app.progress.model.JaltaLorProgressDataDb
import app.quiz.quizStatusOf
import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import kotlinx.serialization.decodeFromString
import serialization.provideDefaultDispatcher

/**
 * The stored final quiz row as the app's model: the certificate (null when none was stored) and
 * the scene progress list are decoded from their JSON columns.
 */
fun CompletedJaltaLorEntity.toJaltaLorModel(): CompletedJaltaLorDb = CompletedJaltaLorDb(
    jaltaLorId = jaltaLorId,
    seasonId = seasonId,
    status = quizStatusOf(status),
    certificateData = jaltaLorCertificateData?.let {
        provideDefaultDispatcher().decodeFromString<CompletedJaltaLorCertificateData>(it)
    },
    currentScenesProgress = provideDefaultDispatcher().decodeFromString<List<JaltaLorProgressDataDb>>(currentScenesProgress)
)

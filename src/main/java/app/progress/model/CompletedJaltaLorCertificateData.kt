package app.progress.model

import kotlinx.serialization.Serializable

/**
 * Serializable, so renaming any property changes the encoded keys and breaks reading previously
 * stored data.
 */
@Serializable
data class CompletedJaltaLorCertificateData(
    val totalScore: Int,
    val dateSeconds: Int,
    val completedScenes: List<CompletedJaltaLorScene>,
)

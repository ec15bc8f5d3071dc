package com.prinolix.ed.database.progress.model

import androidx.annotation.Keep

/**
 * Completed season final quiz database model
 */
@Keep
data class CompletedJaltaLorEntity(
    val jaltaLorId: Int,
    val seasonId: Int,
    val status: Int,
    val jaltaLorCertificateData: String?,
    val currentScenesProgress: String
)

package com.prinolix.ed.database.progress.model

import androidx.annotation.Keep

/**
 * Adventure progress database model
 */
@Keep
data class AdventureProgressEntity(
    val sceneId: Int,
    val sceneProgressData: String
)

package com.prinolix.ed.database.progress.model

import androidx.annotation.Keep

/**
 * Practice result database model
 */
@Keep
data class PracticeResultEntity(
    val id: Int,
    val sceneId: Int,
    val gameId: Int,
    val isCorrect: Boolean
)

package com.prinolix.ed.database.progress.model

import androidx.annotation.Keep

/**
 * Completed quiz database model
 */
@Keep
data class CompletedQuizEntity(
    val chapterId: Int,
    val status: Int,
    val isPassed: Boolean,
    val completedScenes: String
)

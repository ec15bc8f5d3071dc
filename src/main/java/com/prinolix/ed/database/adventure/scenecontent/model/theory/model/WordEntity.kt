/*
 * Ties a word's theory frame strings to a scene content through sceneContentId.
 */
package com.prinolix.ed.database.adventure.scenecontent.model.theory.model

import androidx.annotation.Keep

@Keep
data class WordEntity(
    val wordId: Int,
    val sceneContentId: Int,
    val theoryFrameWordData: String,
    val theoryFrame: String,
)

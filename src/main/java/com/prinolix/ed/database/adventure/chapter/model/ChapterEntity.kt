/*
 * Holds a stored chapter row whose content is kept as JSON text.
 */
package com.prinolix.ed.database.adventure.chapter.model

import androidx.annotation.Keep
import app.chapter.db.OrderedItem
import jsonconfig.appJson

/**
 * Chapter entity
 */
@Keep
data class ChapterEntity(
    val chapterId: Int,

    val episodeId: Int,

    val seasonId: Int,

    val order: Int,

    val chapterData: String
) {
    /**
     * Decodes chapterData anew on each call; malformed JSON makes the decoder throw.
     */
    internal fun toChapterModelDb(): OrderedItem = appJson().decodeFromString(
        OrderedItem.serializer(),
        this.chapterData
    )
}

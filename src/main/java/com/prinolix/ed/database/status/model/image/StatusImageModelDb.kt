/*
 * Public status image holding the decoded MediaFileModelDb; toStatusImageEntity encodes it back to
 * JSON text, reversing StatusImageEntity.toStatusImageModelDb.
 */
package com.prinolix.ed.database.status.model.image

import androidx.annotation.Keep
import json.kotlinxJsonProvider
import app.mediafile.MediaFileModelDb

@Keep
data class StatusImageModelDb(
    val imageId: Int,
    val image: MediaFileModelDb?
) {
    internal fun toStatusImageEntity(): StatusImageEntity {
        return StatusImageEntity(
            imageId = imageId,
            // The image is stored as a JSON string
            image = image?.let {
                // A null image becomes a null column, not the text null.
                kotlinxJsonProvider.encodeToString(
                    serializer = MediaFileModelDb.serializer(),
                    value = it
                )
            }
        )
    }
}

/*
 * Holds a status image whose media file is kept as JSON text, and builds StatusImageModelDb by
 * decoding that text with the shared kotlinx Json instance.
 */
package com.prinolix.ed.database.status.model.image

import androidx.annotation.Keep
import json.kotlinxJsonProvider
import kotlinx.serialization.builtins.nullable
import app.mediafile.MediaFileModelDb

@Keep
internal data class StatusImageEntity(
    val imageId: Int,
    val image: String?
) {
    fun toStatusImageModelDb(): StatusImageModelDb {
        return StatusImageModelDb(
            imageId = imageId,
            // The image is stored as a JSON string
            image = image?.let {
                // A null column skips decoding, and the nullable deserializer turns a stored JSON
                // null into a null image.
                kotlinxJsonProvider.decodeFromString(
                    deserializer = MediaFileModelDb.serializer().nullable,
                    string = it
                )
            }
        )
    }
}

/*
 * Turns a stored episode row into an EpisodeModelDb by decoding its JSON-text background image and
 * transform with appJson; EpisodeModelDb encodes them back.
 */
package com.prinolix.ed.database.adventure.episode.model

import androidx.annotation.Keep
import app.serialization.EpisodeTransformDb
import jsonconfig.appJson
import kotlinx.serialization.builtins.nullable
import app.mediafile.MediaFileModelDb

@Keep
data class EpisodeEntity(
    val episodeId: Int,

    val seasonId: Int,

    val description: String?,

    val backgroundImage: String? = null,

    val order: Int,

    val episodeTransform: String
) {
    internal fun toEpisodeModelDb(): EpisodeModelDb {
        // A null column skips decoding, and the nullable serializer also lets the stored text null
        // decode to a null image.
        val backgroundImage = this.backgroundImage?.let {
            appJson().decodeFromString(MediaFileModelDb.serializer().nullable, it)
        }

        val episodeTransform = appJson().decodeFromString(
            EpisodeTransformDb.serializer(),
            this.episodeTransform
        )

        return EpisodeModelDb(
            episodeId = episodeId,
            seasonId = seasonId,
            description = description,
            order = order,
            backgroundImage = backgroundImage,
            episodeTransformDb = episodeTransform
        )
    }
}

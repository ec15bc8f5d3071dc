/*
 * Holds an episode with its background image and transform decoded, and turns it back into an
 * EpisodeEntity row by encoding both as JSON.
 */
package com.prinolix.ed.database.adventure.episode.model

import androidx.annotation.Keep
import app.serialization.EpisodeTransformDb
import jsonconfig.appJson
import kotlinx.serialization.builtins.nullable
import app.mediafile.MediaFileModelDb

@Keep
data class EpisodeModelDb(
    val episodeId: Int,

    val seasonId: Int,

    val description: String?,

    val order: Int,

    val backgroundImage: MediaFileModelDb?,

    val episodeTransformDb: EpisodeTransformDb
) {
    internal fun toEpisodeEntity(): EpisodeEntity {
        // A null backgroundImage is stored as the JSON text null rather than a null column;
        // toEpisodeModelDb decodes it back to null.
        return EpisodeEntity(
            episodeId = episodeId,
            seasonId = seasonId,
            description = description,
            backgroundImage = appJson().encodeToString(MediaFileModelDb.serializer().nullable, backgroundImage),
            order = order,
            episodeTransform = appJson().encodeToString(EpisodeTransformDb.serializer(), episodeTransformDb)
        )
    }
}

/*
 * Serializable character model with an id, localized names and default emotions; toCharacterEntity
 * encodes both lists to JSON strings, reversing CharacterEntity.toCharacterModelDb.
 */
package com.prinolix.ed.database.characters.model

import androidx.annotation.Keep
import json.provideJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.mediafile.MediaFileModelDb

@Keep
@Serializable
data class CharacterModelDb(
    val id: Int,
    val name: List<CharacterNameDb>,
    val defaultEmotions: List<CharacterEmotionDb>,
) {
    /**
     * One localized name, keyed by its lcid string.
     */
    @Keep
    @Serializable
    data class CharacterNameDb(
        val lcid: String,
        val value: String,
    )

    /**
     * An emotion type code paired with an optional image.
     */
    @Keep
    @Serializable
    data class CharacterEmotionDb(
        val type: Int,
        val characterImage: MediaFileModelDb?,
    )

    /**
     * characterVersion is always written as 0, so a version read from an entity is lost after a
     * round trip through this model.
     */
    internal fun toCharacterEntity() = CharacterEntity(
        characterId = id,
        name = provideJson().encodeToString(
            ListSerializer(CharacterNameDb.serializer()),
            name
        ),
        emotions = provideJson().encodeToString(
            ListSerializer(CharacterEmotionDb.serializer()),
            defaultEmotions
        ),
        characterVersion = 0
    )
}

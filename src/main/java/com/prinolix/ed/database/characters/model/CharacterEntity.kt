/*
 * Stores a character row whose names and emotions are JSON-encoded lists, and decodes both into a
 * CharacterModelDb with the shared provideJson instance.
 */
package com.prinolix.ed.database.characters.model

import androidx.annotation.Keep
import json.provideJson
import kotlinx.serialization.builtins.ListSerializer

@Keep
data class CharacterEntity(
    val characterId: Int,
    val name: String,
    val emotions: String,
    val characterVersion: Int
) {
    /**
     * Decoding throws if either string is not a valid JSON list for its element serializer;
     * characterVersion is dropped because the model has no such field.
     */
    internal fun toCharacterModelDb() = CharacterModelDb(
        characterId,
        provideJson().decodeFromString(
            ListSerializer(CharacterModelDb.CharacterNameDb.serializer()),
            name
        ),
        provideJson().decodeFromString(
            ListSerializer(CharacterModelDb.CharacterEmotionDb.serializer()),
            emotions
        ),
    )
}

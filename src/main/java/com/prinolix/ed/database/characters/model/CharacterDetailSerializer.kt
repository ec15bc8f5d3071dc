package com.prinolix.ed.database.characters.model

import kotlinx.serialization.KSerializer

/**
 * The shared serializer of one stored emotion of a character.
 */
object CharacterDetailSerializer : KSerializer<CharacterModelDb.CharacterEmotionDb> by CharacterModelDb.CharacterEmotionDb.serializer()

package com.prinolix.ed.database.characters.model

import kotlinx.serialization.KSerializer

/**
 * The shared serializer of a stored character with its name and emotion lists.
 */
object CharacterListSerializer : KSerializer<CharacterModelDb> by CharacterModelDb.serializer()

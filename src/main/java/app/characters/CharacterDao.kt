package app.characters

import com.prinolix.ed.database.characters.model.CharacterModelDb

/**
 * Stored characters as models: found by id, saved whole.
 */
interface CharacterDao {
    suspend fun findCharacter(id: Int): CharacterModelDb?

    suspend fun saveCharacter(character: CharacterModelDb)
}

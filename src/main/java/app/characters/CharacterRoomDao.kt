package app.characters

import com.prinolix.ed.database.characters.model.CharacterEntity

/**
 * The database table of characters, one row per character id.
 */
interface CharacterRoomDao {
    suspend fun findCharacter(id: Int): CharacterEntity?

    suspend fun saveCharacter(character: CharacterEntity)
}

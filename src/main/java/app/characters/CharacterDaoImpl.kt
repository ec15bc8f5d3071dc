/*
 * Adapts a CharacterRoomDao to CharacterDao by converting between entity and CharacterModelDb
 * forms on each call.
 */
package app.characters

import com.prinolix.ed.database.characters.model.CharacterModelDb

class CharacterDaoImpl(val characterDao: CharacterRoomDao) :
  CharacterDao
{
  override suspend fun findCharacter(id: Int): CharacterModelDb?
  {
    // When no character matches the id, the result is null and no conversion runs.
    return characterDao.findCharacter(id)?.toCharacterModelDb()
  }

  override suspend fun saveCharacter(character: CharacterModelDb)
  {
    characterDao.saveCharacter(character.toCharacterEntity())
  }
}

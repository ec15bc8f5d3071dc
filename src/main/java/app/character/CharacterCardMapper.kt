/*
 * Builds a DialogueCharacter from a stored character, picking the name by the stored language code
 * (or "en" when none is set) and the images by the requested emotion type. The screen side is
 * mirrored for languages that AppUtils.isArabicUae accepts.
 */
package app.character

import app.characters.CharacterDao
import app.preferences2.AppSharedPreferencesRepository
import app.quiz.ui.AppUtils
import com.prinolix.ed.database.characters.model.CharacterModelDb
import dialogue2.CharacterPosition
import dialogue2.DialogueCharacter

/**
 * Maps stored characters to dialogue characters in the user's language.
 */
class CharacterCardMapper(
    private val characterDatabaseRepository: CharacterDao,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository

) : GetArcadeReplayCharacterUseCase {
    override suspend fun mapCharacter(characterId: Int, emotionType: Int, side: Int): DialogueCharacter? {
// An unknown id yields null instead of a partly filled character.
val characterDb = characterDatabaseRepository.findCharacter(characterId) as CharacterModelDb?

        if (characterDb == null) return null

        // Name and localizedName always get the same value, or an empty string with no entry for
        // the language. Side 0 gives LEFT and any other side RIGHT, swapped when isArabicUae
        // holds. A missing emotion type leaves both image fields null.
        return DialogueCharacter(
            id = characterDb.id,
            name = characterDb.name.find { it.lcid == (appSharedPreferencesRepository.getLanguageCode() ?: "en") }?.value
                ?: "",
            localizedName = characterDb.name.find { it.lcid == (appSharedPreferencesRepository.getLanguageCode() ?: "en") }?.value
                ?: "",
            current = true,
            position = if (side == 0) if (AppUtils.isArabicUae(appSharedPreferencesRepository.getLanguageCode() ?: "en")) CharacterPosition.RIGHT else CharacterPosition.LEFT else if (AppUtils.isArabicUae(
                    appSharedPreferencesRepository.getLanguageCode() ?: "en"
                )
            ) CharacterPosition.LEFT else CharacterPosition.RIGHT,
            imageDirectoryPath = characterDb.defaultEmotions.find { it.type == emotionType }?.characterImage?.filePath,
            imageUrl = characterDb.defaultEmotions.find { it.type == emotionType }?.characterImage?.fileUrl
        )
    }
}

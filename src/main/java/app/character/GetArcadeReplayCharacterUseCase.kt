package app.character

import dialogue2.DialogueCharacter

/**
 * Gives the arcade games the replay character to show; CharacterCardMapper is the implementation
 * the app builds.
 */
interface GetArcadeReplayCharacterUseCase {
    suspend fun mapCharacter(characterId: Int, emotionType: Int, side: Int): DialogueCharacter?
}

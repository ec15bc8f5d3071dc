/*
 * Sets the current character to the one mapped from gameData's replay character, passing -1 for
 * each missing id, emotion or position.
 */
package game

suspend fun FindWordsViewModel.loadBoard() {

    val characterId = gameData?.replayCharacter?.id ?: -1
    val emotionId = gameData?.replayCharacter?.emotionId ?: -1
    val position = gameData?.replayCharacter?.position ?: -1
    currentCharacter.stateValue.value =
        getArcadeReplayCharacterUseCase.mapCharacter(characterId, emotionId, position)
}

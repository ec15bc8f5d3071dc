/*
 * Maps the replay character's id, emotion and position to a character and sets it, using -1 for
 * any missing value.
 */
package app.typefast

suspend fun loadRound(viewModel: TypeFastViewModel) {
    val content = viewModel.arcadeData
    val result = viewModel.getArcadeReplayCharacterUseCase.mapCharacter(
        content?.replayCharacter?.id ?: -1,
        content?.replayCharacter?.emotionId ?: -1,
        content?.replayCharacter?.position ?: -1,
    )

    viewModel.setCharacter(
        character = result,
    )
}

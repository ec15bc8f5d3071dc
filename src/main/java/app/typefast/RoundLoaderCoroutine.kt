package app.typefast

suspend fun loadRound(viewModel: TypeFastViewModel) {
    val content = viewModel.content
    // If there is no content or no replay character, -1 is passed for each id.
    val result = viewModel.getArcadeReplayCharacterUseCase(
        content?.replayCharacter?.chapterId ?: -1,
        content?.replayCharacter?.sceneId ?: -1,
        content?.replayCharacter?.characterId ?: -1,
    )

    viewModel.setCharacter(
        character = result,
    )
}

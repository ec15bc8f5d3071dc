package app.scene.state2

/**
 * Same lists as JaltaLorSceneResult, but without the scene name.
 */
data class JaltaLorSceneProgress(
    val completedGames: List<CompletedGame>,
    val completedDialogueFrames: List<PronunciationResponse>
)

/*
 * Per-scene games and dialogue frames that CompletedJaltaLorResult.score totals.
 */
package app.scene.state2

data class JaltaLorSceneResult(
    val sceneName: String,
    val completedGames: List<CompletedGame>,
    val completedDialogueFrames: List<PronunciationResponse>
)

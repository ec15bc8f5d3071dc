package app.scene.state2

/**
 * Holds games only, with no pronunciation frames, unlike JaltaLorSceneProgress.
 */
data class QuizSceneProgress(
    val completedGames: List<CompletedGame>
)

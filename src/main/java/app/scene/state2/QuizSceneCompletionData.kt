package app.scene.state2

/**
 * Quiz variant of JaltaLorSceneCompletionData, without the completed dialogue frames.
 */
data class QuizSceneCompletionData(
    override val sceneId: Int,
    override val chapterId: Int,
    override val seasonId: Int,
    val isLast: Boolean,
    val isFirst: Boolean,
    val completedGames: List<CompletedGame>
) : CompletionIds

package app.scene.state2

/**
 * Unlike CompletedJaltaLorResult, this carries no score or scene breakdown.
 */
data class CompletedQuizResult(
    val quizChapterCompletionStatus: DialogueResult,
    val completedGames: List<CompletedGame>
)

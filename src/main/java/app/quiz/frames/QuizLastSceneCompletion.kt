package app.quiz.frames

import app.scene.state2.ChapterCompletionStatus

/**
 * Completion payload holding the quiz id, its chapter status and completed games.
 */
data class QuizLastSceneCompletion(
    val quizId: Int,
    val quizChapterCompletionStatus: ChapterCompletionStatus,
    val completedGames: List<PracticeComboId>
) : SceneEventCompletion

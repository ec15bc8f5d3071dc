/*
 * Carries a quiz's id, its chapter dialogue result and completed games as a practice completion
 * state.
 */
package app.quiz.frames

import app.scene.state2.CompletedGame
import app.scene.state2.DialogueResult

data class QuizLastSceneCompletion(
    val quizId: Int,
    val quizChapterCompletionStatus: DialogueResult,
    val completedGames: List<CompletedGame>
) : PracticeCompletionState

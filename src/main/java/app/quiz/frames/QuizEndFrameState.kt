/*
 * Frame state variant holding the quiz result UI state, compared by value.
 */
package app.quiz.frames

import quiz.result.ui.ResultUiState

data class QuizEndFrameState(val quizEndFrameViewModel: ResultUiState): FrameState()

/*
 * Screen state showing one practice bundle through its PracticeScreenViewModel.
 */
package app.quiz.frames

import app.practice.state.PracticeScreenViewModel

data class GameState(
    val practiceBundleViewModel: PracticeScreenViewModel
) : PracticeScreenState()

/*
 * Frame state variant holding one AnimationController, compared by value as a data class.
 */
package app.quiz.frames

import app.ui.animation.AnimationController

data class RewardedPracticeWinState(val comboWinViewModel: AnimationController): FrameState()

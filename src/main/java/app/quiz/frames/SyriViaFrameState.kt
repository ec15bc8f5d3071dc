/*
 * Frame state variant holding one SyriViaState, compared by value as a data class.
 */
package app.quiz.frames

import app.syrivia.SyriViaState

data class SyriViaFrameState(val syriViaFrameViewModel: SyriViaState): FrameState()

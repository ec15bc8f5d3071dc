/*
 * Frame state variant holding one ComboAlertState, compared by value as a data class.
 */
package app.quiz.frames

import app.typeanswer.ui.ComboAlertState

data class WinFrameState(val winFrameViewModel: ComboAlertState): FrameState()

/*
 * Screen state wrapping a ComboAlertState for the combo alert.
 */
package app.quiz.frames

import app.typeanswer.ui.ComboAlertState

data class InGameComboState(
    val comboFrameViewModel: ComboAlertState
) : PracticeScreenState()

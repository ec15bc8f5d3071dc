package app.quiz.frames

import app.quiz.exit.ExitConfirmationViewModel
import app.quiz.popup.PopupViewModel
import app.quiz.repetition.RepetitionPopupViewModel
import app.typeanswer.ui.ComboAlertState

/**
 * The screens PracticeViewModel puts in state besides the game itself (GameState).
 */

/** The repeat-theory / repeat-practice choice after a result. */
data class RepetitionState(val repetitionPopupViewModel: RepetitionPopupViewModel) : PracticeScreenState()

/** A popup with a text and one action. */
data class PopupState(val popupViewModel: PopupViewModel) : PracticeScreenState()

/** The combo alert that closes a completed practice. */
data class CompletionState(val comboAlertState: ComboAlertState) : PracticeScreenState()

/** The confirmation asked before leaving a timed practice. */
data class ExitConfirmationState(val exitConfirmationViewModel: ExitConfirmationViewModel) : PracticeScreenState()

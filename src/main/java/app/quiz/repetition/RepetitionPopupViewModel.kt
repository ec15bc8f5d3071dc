package app.quiz.repetition

import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

/**
 * The popup offering to repeat the theory or the practice; each button is sent on actions.
 */
class RepetitionPopupViewModel(
    val localizationService: StringTable,
    val isPracticeRound: Boolean,
    val actions: MutableSharedFlow<RepetitionAction>,
) {
    fun onAction(action: RepetitionAction) {
        actions.tryEmit(action)
    }
}

package app.quiz.result

import adventure.display.DismissOrExitAction
import app.scene.state2.CompletedJaltaLorResult
import androidx.lifecycle.ViewModel
import localization.LocalizationKey
import localization.StringTable

class QuizResultState(
    val result: CompletedJaltaLorResult,
    val localizationService: StringTable,
    val onContinue: DismissOrExitAction,
) : ViewModel() {
    /**
     * Resolved once when the state is built, so it does not follow later language changes.
     */
    val message: String =
        if (result.score.passed) {
            localizationService.getString(LocalizationKey.final_quiz_passed_message)
        } else {
            localizationService.getString(LocalizationKey.quiz_loose)
        }
}

/*
 * ViewModel that keeps a completed result and a continue callback, and picks a localized outcome
 * message from the score.
 */
package app.quiz.result

import app.scene.state2.CompletedJaltaLorResult
import androidx.lifecycle.ViewModel
import localization.LocalizationKey
import localization.StringTable

class QuizResultState(
    val result: CompletedJaltaLorResult,
    val localizationService: StringTable,
    val onContinue: () -> Unit,
) : ViewModel() {
    /**
     * Chosen once at construction: a true first score element gives the passed message, otherwise
     * the quiz_loose text.
     */
    val message: String =
        if (result.score.first) {
            localizationService.getString(LocalizationKey.final_quiz_passed_message)
        } else {
            localizationService.getString(LocalizationKey.quiz_loose)
        }
}

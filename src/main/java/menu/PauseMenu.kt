/*
 * Pause menu view model that offers two localized choices, play again and quit, and groups them
 * into a QuizQuestion titled from the string table. The actions behind both choices come from the
 * constructor callbacks.
 */
package menu

import app.choice.ChoiceOption
import app.quiz.QuizQuestion
import app.typefast.BaseViewModel
import localization.LocalizationKey
import localization.StringTable

class PauseMenu(
    localizationService: StringTable,
    val onPlayAgain: () -> Unit,
    val onQuit: () -> Unit
) : BaseViewModel() {

    // Choosing either option disables all options before running its action
    val items: List<ChoiceOption> = listOf(
        ChoiceOption(
            1,
            choiceText = localizationService.getString(LocalizationKey.play_again),
            onClick = {
                for (item in items) {
                    // The lambda reads items only when a choice is clicked, after the list has
                    // been built; it does not read the list while it is being constructed.
                    item.enabledState.value = false
                }
                onPlayAgain()
            },
            englishText = ""
        ),
        ChoiceOption(
            2,
            choiceText = localizationService.getString(LocalizationKey.quit_game),
            onClick = {
                for (item in items) {
                    item.enabledState.value = false
                }
                onQuit()
            },
            englishText = ""
        )
    )

    /**
     * The question's own onClick does nothing; the actions come from each choice's onClick.
     */
    val menuItem = QuizQuestion(
        title = localizationService.getString(LocalizationKey.julia),
        choicesList = items,
        onClick = {}
    )
}

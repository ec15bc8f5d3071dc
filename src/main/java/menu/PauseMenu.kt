package menu

import androidx.compose.ui.platform.l1_2
import app.choice.ChoiceOption
import app.quiz.QuizQuestion
import app.typefast.BaseViewModel
import localization.LocalizationKey
import localization.StringTable

/**
 * Options are never re-enabled here, so the onPlayAgain and onQuit handlers must reset or replace
 * this menu.
 */
class PauseMenu(
    localizationService: StringTable,
    val onPlayAgain: () -> Unit,
    val onQuit: () -> Unit
) : BaseViewModel() {

    // Choosing either option disables all options before running its action
    val items = listOf(
        ChoiceOption(
            1,
            text = localizationService.getString(LocalizationKey.play_again),
            onClick = {
                for (item in items) {
                    // items is read only when the click runs, and the list is assigned by then.
                    item.enabledState.value = false
                }
                onPlayAgain()
            },
            null
        ),
        ChoiceOption(
            2,
            text = localizationService.getString(LocalizationKey.quit_game),
            onClick = {
                for (item in items) {
                    item.enabledState.value = false
                }
                onQuit()
            },
            null
        )
    )

    /**
     * Shares the same items list, so disabling an option also disables it in this question.
     */
    val menuItem = QuizQuestion(
        text = localizationService.getString(LocalizationKey.julia),
        options = items,
        background = l1_2.d0
    )
}

/*
 * Builds an end-of-game menu with two localized choices, play again and quit, wrapped in a
 * QuizQuestion whose own onClick does nothing. Each choice holds an ActionCallback that points
 * back at this view model. Picking either choice goes through dismissMenu, the only place a result
 * leaves this class, as an EndGameChoice emitted on the shared subject.
 */
package app.game.menu

import app.choice.ChoiceOption
import localization.LocalizationKey
import localization.StringTable
import app.quiz.QuizQuestion
import events.EndGameChoice
import game.GameFrame
import kotlinx.coroutines.flow.MutableSharedFlow

class EndGameMenuViewModel(
    localizationService: StringTable,
    subject: MutableSharedFlow<Any>,
    private val directoryPath: String,
) : GameFrame() {
    private val subject: MutableSharedFlow<Any> = subject
    val items: List<ChoiceOption> = listOf(
        playArgain(localizationService),
        quitGame(localizationService)
    )
    val menu = QuizQuestion(
        title = localizationService.getString(LocalizationKey.julia),
        choicesList = items,
        onClick = {},
    )

    private fun quitGame(
        localizationService: StringTable
    ): ChoiceOption {
        return ChoiceOption(
            id = 2,
            choiceText = localizationService.getString(LocalizationKey.quit_game),
            onClick = ActionCallback(this, 1),
        )
    }

    private fun playArgain(
        localizationService: StringTable
    ): ChoiceOption {
        return ChoiceOption(
            id = 1,
            choiceText = localizationService.getString(LocalizationKey.play_again),
            onClick = ActionCallback(this, 0),
        )
    }

    companion object {
        /**
         * Every item is disabled before the choice is emitted, so both options go inactive
         * whichever one was picked; quit is true only when the callback index is nonzero, which
         * here is the quit option.
         */
        fun dismissMenu(viewModel: EndGameMenuViewModel, quit: Boolean) {
            viewModel.items.forEach {
                it.enabledState.value = false
            }
            viewModel.subject.tryEmit(EndGameChoice(quit))
        }
    }
}

package app.game.menu

import app.choice.ChoiceOption
import localization.LocalizationKey
import localization.StringTable
import app.quiz.QuizQuestion
import androidx.compose.ui.platform.l1_2
import events.EndGameChoice
import game.GameFrame
import k40.e0_2
import k40.l0_2

class EndGameMenuViewModel(
    localizationService: StringTable,
    subject: l0_2,
    private val directoryPath: String,
) : GameFrame() {
    private val subject: e0_2 = subject
    /**
     * Play again comes first (id 1, index 0) and quit comes second (id 2, index 1).
     */
    val items: List<ChoiceOption> = listOf(
        playArgain(localizationService),
        quitGame(localizationService)
    )
    val menu = QuizQuestion(
        prompt = localizationService.getString(LocalizationKey.julia),
        items = items,
        l1_2.c0,
    )

    private fun quitGame(
        localizationService: StringTable
    ): ChoiceOption {
        // Index 1 makes ActionCallback report quit = true.
        return ChoiceOption(
            id = 2,
            label = localizationService.getString(LocalizationKey.quit_game),
            action = ActionCallback(this, 1),
            key = null,
        )
    }

    private fun playArgain(
        localizationService: StringTable
    ): ChoiceOption {
        // Index 0 makes ActionCallback report quit = false.
        return ChoiceOption(
            id = 1,
            label = localizationService.getString(LocalizationKey.play_again),
            action = ActionCallback(this, 0),
            key = null,
        )
    }

    companion object {
        /**
         * Every option is disabled before the choice is emitted, so all items already show as
         * disabled when subject receives it.
         */
        fun dismissMenu(viewModel: EndGameMenuViewModel, quit: Boolean) {
            viewModel.items.forEach {
                it.enabledState.value = false
            }
            viewModel.subject.f(EndGameChoice(quit))
        }
    }
}

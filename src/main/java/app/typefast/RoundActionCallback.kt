/*
 * Drives the round flow through integer action codes: code 0 follows a finished dialogue, code 1
 * follows a finished transition, and any other code shows the intro. The intro holder carries a
 * callback with code 1, which calls showGame for the same round.
 */
package app.typefast

import dialogue5.DialogueFrameHolder as CallbackHolder
import kotlinx.coroutines.launch
import menu.PauseMenu

class RoundActionCallback(
    private val viewModel: TypeFastViewModel,
    private val round: RoundState,
    private val action: Int,
) : () -> Unit {
    // Runs the step of the round flow selected by [action].
    override fun invoke() {
        when (action) {
            0 -> onDialogComplete()
            1 -> onTransitionFinished()
            else -> onShowIntro()
        }
    }

    private fun onTransitionFinished() = viewModel.showGame(
        round,
    )

    private fun onDialogComplete() {
        // For a round that is not a tutorial, the replay character loads in the background and the
        // pause menu shows at once. The menu's play-again and quit buttons are ActionCallback
        // codes 1 and 2. A tutorial restarts play directly instead.
        if (round !is Tutorial) {
            viewModel.scope.launch {
                loadRound(viewModel)
            }

            val state = PauseMenu(
                localizationService = viewModel.localizationService,
                onPlayAgain = ActionCallback(viewModel, 1),
                onQuit = ActionCallback(viewModel, 2),
            )

            viewModel.currentState.value = state
        } else {
            viewModel.onPlayAgain()
        }
    }

    private fun onShowIntro() {
        val arcadeContent = viewModel.arcadeData
        val intro = arcadeContent?.introduction

        viewModel.playBackgroundMusic(
            soundName = intro?.backgroundFilePath,
        )
        viewModel.setCharacter(
            character = intro?.characters?.firstOrNull(),
        )

        val frame = if (round is Tutorial) {
            intro
        } else {
            intro
        }

        viewModel.currentState.value = CallbackHolder(
            frame,
            RoundActionCallback(viewModel, round, 1),
        )
    }
}

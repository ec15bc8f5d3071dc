/*
 * Maps an integer mode to one of seven action kinds and, when called as a no-argument function,
 * runs that action on the owning practice view model. COMPLETION_STATE returns the current
 * completionState value; every other kind runs side effects and returns Unit. Opening the keyboard
 * plays a sound and closes the hologram only for answer-typing scenes; hiding it plays a sound and
 * reopens the hologram.
 */
package app.practice.state

import app.audio3.UiHelpers
import app.game.typewords.TypeWordsFrame
import app.typeanswer.TypeAnswerViewModel
import hologram.HologramState
import sound.SoundEffect

/**
 * Order matters: mode is used as an index into entries, so mode 0 is FINISH_ROUND_OR_NEXT and mode
 * 6 is KEYBOARD_HIDDEN.
 */
private enum class ActionKind {
    FINISH_ROUND_OR_NEXT,
    CONTINUE_TO_NEXT,
    HANDLE_ANSWER,
    SHOW_CURRENT_FRAME,
    COMPLETION_STATE,
    KEYBOARD_OPENED,
    KEYBOARD_HIDDEN,
}

internal class ActionLambda(
    private val owner: PracticeScreenViewModel,
    private val mode: Int,
) : () -> Any? {

    // Any mode outside the known range behaves like KEYBOARD_HIDDEN
    private val kind = ActionKind.entries.getOrElse(mode) { ActionKind.KEYBOARD_HIDDEN }

    private fun run() {
        // COMPLETION_STATE never reaches here because invoke returns before calling run, so the
        // else branch only handles KEYBOARD_HIDDEN.
        when (kind) {
            ActionKind.FINISH_ROUND_OR_NEXT -> owner.finishRoundOrNext()
            // Same call as FINISH_ROUND_OR_NEXT, so the two modes behave identically.
            ActionKind.CONTINUE_TO_NEXT -> owner.finishRoundOrNext()
            ActionKind.HANDLE_ANSWER -> PracticeScreenViewModel.handleAnswer(owner)
            ActionKind.SHOW_CURRENT_FRAME -> owner.showCurrentFrame()
            ActionKind.KEYBOARD_OPENED -> {
                UiHelpers.playSoundEffect(owner.playSoundUseCase, SoundEffect.KEYBOARD_OPEN)
                val scene = owner.resultState.value
                // A TypeWordsFrame with only one sentence item leaves the hologram as it was.
                if (scene != null && (scene is TypeAnswerViewModel || scene is TypeWordsFrame && scene.sentenceItems.size > 1)) {
                    owner.hologramViewModel.state.value = HologramState.CLOSED
                }
            }

            else -> {
                UiHelpers.playSoundEffect(owner.playSoundUseCase, SoundEffect.KEYBOARD_HIDE)
                owner.hologramViewModel.state.value = HologramState.OPENED
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            ActionKind.COMPLETION_STATE -> owner.completionState.value
            else -> run()
        }
    }
}

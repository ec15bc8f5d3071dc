/*
 * Plays the matching sound, sets the answer state and records a correct word, then asks the view
 * model for the next hint.
 */
package app.quiz3

import app.audio3.UiHelpers.playSoundEffect
import sound.SoundEffect as SoundType
import app.millionaire.AnswerState
import kotlinx.coroutines.delay

suspend fun correctAnswer(isCorrect: Boolean, viewModel: TypeFastViewModel, word: String) {
    if (isCorrect) {
        playSoundEffect(viewModel.playSoundUseCase, SoundType.TYPE_FAST_CORRECT)
        viewModel.screenState.value = AnswerState.CORRECT
        viewModel.correctWords.add(word)
    } else {
        playSoundEffect(viewModel.playSoundUseCase, SoundType.ON_GAME_MISTAKE)
        viewModel.screenState.value = AnswerState.WRONG
    }

    // Keeps the CORRECT or WRONG state on screen for half a second, because pickNextHint resets it
    // to DEFAULT.
    delay(500)
    viewModel.pickNextHint()
}

package app.player

import androidx.compose.runtime.mutableStateOf
import app.player.ui.ControlsHideTimer
import app.recording.PronunciationResult
import speaking.SpeechEvaluator

class AutoPlayTimer(initialState: AutoPlayState) : SpeechEvaluator {
    override val state = mutableStateOf(initialState)
    val timer = ControlsHideTimer(this)

    /**
     * Steps PLAYABLE to AUTO_PLAY to DONE, restarting the timer each step; DONE stays put and
     * leaves the timer cancelled.
     */
    override fun advance() {
        timer.cancel()

        when (state.value) {
            AutoPlayState.PLAYABLE -> {
                state.value = AutoPlayState.AUTO_PLAY
                timer.start()
            }

            AutoPlayState.AUTO_PLAY -> {
                state.value = AutoPlayState.DONE
                timer.start()
            }

            AutoPlayState.DONE -> {
                // ничего
            }
        }
    }

    /**
     * A dialogue without a results screen of its own hands each line's result here; the result
     * moves the auto-play on by one step, as the timer would.
     */
    override fun feedbackRequested(result: PronunciationResult) = advance()
}

package app.player

import androidx.compose.runtime.mutableStateOf
import app.player.ui.ControlsHideTimer

class AutoPlayTimer(initialState: AutoPlayState) {
    val state = mutableStateOf(initialState)
    val timer = ControlsHideTimer(this)

    /**
     * Steps PLAYABLE to AUTO_PLAY to DONE, restarting the timer each step; DONE stays put and
     * leaves the timer cancelled.
     */
    fun advance() {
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

}

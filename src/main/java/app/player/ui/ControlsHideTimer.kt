package app.player.ui

import android.os.CountDownTimer
import app.player.AutoPlayTimer

/**
 * Counts down [HIDE_DELAY_MS] after each start. For a [PlayerState] the finish hides the player
 * controls; for an [AutoPlayTimer] it moves the auto-play on by one step.
 */
class ControlsHideTimer(private val owner: Any) : CountDownTimer(HIDE_DELAY_MS, HIDE_DELAY_MS) {

    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        when (owner) {
            is PlayerState -> owner.controls.isVisible.value = false
            is AutoPlayTimer -> owner.advance()
        }
    }

    private companion object {
        const val HIDE_DELAY_MS = 3000L
    }
}

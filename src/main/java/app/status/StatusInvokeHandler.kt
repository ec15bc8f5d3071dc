/*
 * Handles a value from a UI callback. Mode 0 treats it as a seek time and other modes treat it as
 * a chosen PlaybackSpeed. Each event is emitted only while isEnabled is true.
 */
package app.status

import ui.controls2.PlaybackSpeed
import app.player.ui.SeekEvent
import app.player.ui.OnVideoSpeedSelected

class StatusInvokeHandler(
    val state: StatusState,
    val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // The cast throws if the value is not a Number. A Double such as 1500.9 truncates
                // to 1500.
                val time = (value as Number).toLong()
                if (state.isEnabled.value) {
                    state.scope.tryEmit(SeekEvent(time))
                }
            }

            else -> {
                val speed = value as PlaybackSpeed
                if (state.isEnabled.value) {
                    // Choosing a speed collapses the expanded panel before the event is emitted.
                    state.isExpanded.value = false
                    state.scope.tryEmit(OnVideoSpeedSelected(speed))
                }
            }
        }
    }
}

/*
 * A zero-argument callback that emits one player status event per call, with the event chosen by a
 * fixed index; the Boolean returned by tryEmit is ignored.
 */
package video

import app.player.ui.PlayerStatusEvent

/** Publishes [PlayerStatusEvent.ENDED] for index 0 and [PlayerStatusEvent.ERROR] otherwise. */
class PlayerControlAction(
    private val videoPlayerState: VideoPlayerState,
    private val index: Int,
) : () -> Unit {
    fun perform() {
        when (index) {
            0 -> videoPlayerState.events.tryEmit(PlayerStatusEvent.ENDED)
            else -> videoPlayerState.events.tryEmit(PlayerStatusEvent.ERROR)
        }
    }

    override fun invoke() {
        perform()
    }
}

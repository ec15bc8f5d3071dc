package video

import app.player.ui.PositionUpdate
import kotlinx.coroutines.delay

/**
 * Publishes the current playback position every 100 ms, after an initial 100 ms delay.
 *
 * @property videoPlayerState The state holder.
 * @property videoPlayerView The player view instance.
 */
class PositionPoller(
    val videoPlayerState: VideoPlayerState,
    private val videoPlayerView: VideoPlayerView,
) {
    suspend fun run() {
        delay(timeMillis = 100)
        // Runs until the calling coroutine is cancelled; each delay is where cancellation takes
        // effect, giving about ten updates per second.
        while (true) {
            val currentPosition = videoPlayerView.exoPlayer.currentPosition
            videoPlayerState.events.tryEmit(
                PositionUpdate(
                    currentPosition = currentPosition,
                ),
            )
            delay(timeMillis = 100)
        }
    }
}

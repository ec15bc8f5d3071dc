/*
 * A one-argument callback whose meaning is fixed by index. It either applies the command in
 * VideoPlayerState.state to a VideoPlayerView's ExoPlayer or publishes a duration on the events
 * flow. The expected argument type depends on the branch, and an argument of another type fails
 * the cast. Only a Skip command is reset to Idle after it is applied, so any other command stays
 * pending and is applied again on the next call.
 */
package video

import app.player.ui.DurationUpdate

/**
 * Index 0 applies the pending [PlayerCommand] of [videoPlayerState] to the given view;
 * any other index publishes the given duration.
 *
 * @property videoPlayerState The state holder.
 */
class PlayerStateHandler(
    private val videoPlayerState: VideoPlayerState,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val videoPlayerView = arg as VideoPlayerView
                when (val mediaState = videoPlayerState.state.value) {
                    PlaybackCommand.RELEASE -> {
                        videoPlayerView.release()
                    }
                    PlaybackCommand.PAUSE -> {
                        videoPlayerView.exoPlayer.pause()
                    }
                    PlaybackCommand.PLAY -> {
                        videoPlayerView.exoPlayer.play()
                    }
                    is SetSpeed -> {
                        videoPlayerView.exoPlayer.setPlaybackSpeed(mediaState.speed)
                    }
                    is Skip -> {
                        val direction = mediaState.direction
                        val skipDelta = mediaState.amountMs
                        val currentPos = videoPlayerView.exoPlayer.currentPosition
                        val duration = videoPlayerView.exoPlayer.duration
                        // For example, at 5000 ms with a 10000 ms skip on a 12000 ms video,
                        // forward seeks to 12000 and backward seeks to 0.
                        val targetPosition = when (direction) {
                            SkipDirection.FORWARD -> (currentPos + skipDelta).coerceAtMost(duration)
                            SkipDirection.BACKWARD -> (currentPos - skipDelta).coerceAtLeast(0)
                        }
                        videoPlayerView.exoPlayer.seekTo(targetPosition)
                        // Resetting to Idle keeps a later call from repeating the same skip.
                        videoPlayerState.state.value = Idle
                    }
                    is SeekTo -> {
                        videoPlayerView.exoPlayer.seekTo(mediaState.positionMs)
                    }
                    is Idle -> Unit
                }
            }
            else -> {
                videoPlayerState.events.tryEmit(
                    DurationUpdate(
                        duration = (arg as Number).toLong(),
                    ),
                )
            }
        }
    }
}

/*
 * Applies the events from the player's two shared flows to PlayerState. With mode 0 it takes user
 * control events and turns them into commands, written as a new value of videoPlayer.state, along
 * with updates to the playing and controls state. With any other mode it takes playback reports
 * (duration, position, ended, error) and copies them into the controls, playing and error state.
 * The two PlayerState observers each create one instance, one per mode, and each collects its own
 * flow.
 */
package app.player.ui

import kotlinx.coroutines.flow.FlowCollector

import ui.controls2.PlaybackSpeed

/**
 * Collects player events
 *
 * @property state [PlayerState] holds all the playback util states
 * @property mode 0 handles user events [VideoEvent], any other value handles playback events [PlaybackEvent]
 */
class PlayerEventCollector (
    val state: PlayerState,
    val mode: Int
): FlowCollector<Any?>
{

    /**
     * The mode chosen at construction decides how every value is read. A null value, or an event
     * no branch lists, reaches an empty else and changes nothing, apart from the timer restart in
     * mode 0.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as VideoEvent?
                val hideTimer = state.controlsHideTimer
                // The hide countdown is cancelled and then started again on every user event, even
                // one the when below ignores, so each interaction begins a fresh countdown.
                hideTimer.cancel()
                hideTimer.start()
                val videoPlayer = state.videoPlayer
                when (event) {
                    // REWIND and FORWARD differ only in direction, and both skip SKIP_MS.
                    ControlAction.REWIND -> {
                        videoPlayer.state.value =
                            video.Skip(
                                video.SkipDirection.BACKWARD, SKIP_MS
                            )
                    }

                    ControlAction.FORWARD -> {
                        videoPlayer.state.value =
                            video.Skip(video.SkipDirection.FORWARD, SKIP_MS)
                    }

                    is SeekEvent -> {
                        videoPlayer.state.value =
                            video.SeekTo(event.position)
                    }

                    // PAUSE collapses the controls and runs the onClose callback before pausing.
                    // Unlike PLAY_PAUSE, it never resumes playback.
                    ControlAction.PAUSE -> {
                        state.controls.isExpanded.value = false
                        state.onClose.invoke()
                        videoPlayer.state.value = video.PlaybackCommand.PAUSE
                        state.isPlaying.value = false
                    }

                    // The branch is chosen from the stored isPlaying flag, not from the player
                    // itself. That flag must stay current, which is why ENDED below clears it.
                    ControlAction.PLAY_PAUSE -> {
                        if (state.isPlaying.value) {
                            videoPlayer.state.value = video.PlaybackCommand.PAUSE
                            state.isPlaying.value = false
                        } else {
                            videoPlayer.state.value =
                                video.PlaybackCommand.PLAY
                            state.isPlaying.value = true
                        }
                    }

                    // CLOSE does not stop playback. It only switches between FULLSCREEN and
                    // PICTURE_IN_PICTURE through toggleDisplayMode.
                    ControlAction.CLOSE -> {
                        state.toggleDisplayMode()
                    }

                    is OnVideoSpeedSelected -> {
                        // Turns the chosen speed into a rate multiplier. For example, SLOW_75
                        // sends SetSpeed(0.75f) and NORMAL sends SetSpeed(1.0f).
                        val speed = when (event.videoPlaySpeed) {
                            PlaybackSpeed.NORMAL -> 1.0f
                            PlaybackSpeed.SLOW_75 -> 0.75f
                            PlaybackSpeed.SLOW_50 -> 0.5f
                        }
                        videoPlayer.state.value = video.SetSpeed(speed)
                    }

                    else -> {}
                }
            }

            else -> {
                val event = value as PlaybackEvent?
                when (event) {
                    is DurationUpdate -> {
                        state.controls.durationMillis.value = event.duration
                    }

                    is PositionUpdate -> {
                        // resumeAfterSeek and wasPlayingBeforeSeek are fixed constructor values,
                        // so while they are true these effects repeat on every position update,
                        // not only after a seek.
                        state.controls.elapsedMillis.value = event.currentPosition
                        if (state.resumeAfterSeek) {
                            state.videoPlayer.state.value =
                                video.PlaybackCommand.PLAY
                            state.isPlaying.value = true
                        }

                        if (state.wasPlayingBeforeSeek) {
                            state.isControlsVisible.value = true
                        }
                    }

                    PlayerStatusEvent.ENDED -> {
                        state.isPlaying.value = false
                    }

                    PlayerStatusEvent.ERROR -> {
                        // Every ERROR status is recorded as the same VIDEO_RENDER_ERROR type.
                        state.playerError.value = PlayerErrorType.VIDEO_RENDER_ERROR
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Holds the fixed skip step shared by the REWIND and FORWARD branches.
     */
    private companion object {
        /** How far one forward or backward skip moves, in milliseconds. */
        const val SKIP_MS = 5000L
    }
}

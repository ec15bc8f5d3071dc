package app.player.ui

/**
 * Event the video player publishes to its state: duration, position and status.
 */
sealed interface PlaybackEvent

/** The total duration in milliseconds, known once the first frame is rendered. */
data class DurationUpdate(val duration: Long) : PlaybackEvent

/** The current playback position in milliseconds. */
data class PositionUpdate(val currentPosition: Long) : PlaybackEvent

/** Playback ended or failed. */
enum class PlayerStatusEvent : PlaybackEvent {
    ENDED,
    ERROR,
}

package video

/**
 * A command for the video player view; [PlayerStateHandler] applies the pending one to the
 * player. [Idle] means nothing is pending.
 */
sealed interface PlayerCommand

/** No command pending. */
object Idle : PlayerCommand

/** Plain playback commands. */
enum class PlaybackCommand : PlayerCommand {
    PLAY,
    PAUSE,
    RELEASE,
}

/** Sets the playback speed, 1.0f being normal speed. */
data class SetSpeed(val speed: Float) : PlayerCommand

/** Skips [amountMs] from the current position in [direction]. */
data class Skip(val direction: SkipDirection, val amountMs: Long) : PlayerCommand

/** The direction of a [Skip]. */
enum class SkipDirection {
    FORWARD,
    BACKWARD,
}

/** Seeks to [positionMs] milliseconds. */
data class SeekTo(val positionMs: Long) : PlayerCommand

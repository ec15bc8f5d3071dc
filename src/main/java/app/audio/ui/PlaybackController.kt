package app.audio.ui

import app.game.insertwords.GameItemClickEvent

/**
 * Playback helpers for a [WordState].
 *
 * Kind 0 starts the animation and sends a click event; any other kind
 * returns the current offset.
 *
 * @property owner The [WordState] object related to the playback operation.
 * @property kind Determines which action this controller performs.
 */
class PlaybackController(
    private val owner: WordState,
    private val kind: Int
) : Function0<Any> {
    /**
     * Returns Any because kind 0 yields Unit and other kinds yield the offset value.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Set before the event is sent, so the completion callback sees true and plays the
                // end sound.
                owner.isAnimating = true
                owner.subject.send(GameItemClickEvent(owner))
                Unit
            }
            else -> owner.offsetState.value
        }
    }
}

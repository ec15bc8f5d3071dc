package app.media.player

/**
 * No sound is playing; the player has been reset.
 */
object NotPlaying : PlayerState()

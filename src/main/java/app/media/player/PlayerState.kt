package app.media.player

sealed class PlayerState {
    var current: PreparedPlayer? = null

    /**
     * Does nothing until a player is prepared. The pause flag is cleared even if start throws.
     */
    fun play() {
        current?.let { state ->
            state.isPaused.element = false
            with(state.player) {
                try {
                    start()
                } catch (_: Exception) {

                }
            }
        }

    }

    /**
     * Pauses the prepared player, or null while none is prepared (the video and story routes
     * only pause the music).
     */
    val pause: (() -> Unit)?
        get() = current?.let { state -> { state.isPaused.element = true; if (state.player.isPlaying) state.player.pause() } }

    /** Stops playback fully: the prepared player is paused and rewound, so play() starts it over. */
    fun stop() {
        current?.let { state ->
            state.isPaused.element = true
            if (state.player.isPlaying) state.player.pause()
            state.player.seekTo(0)
        }
    }
}

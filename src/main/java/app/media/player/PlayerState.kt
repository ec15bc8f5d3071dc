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
}

package app.media.player

/**
 * Receives the end of playback and playback errors of a media player.
 */
interface MediaPlayerCallbacks {
    fun onMediaPlayerComplete()

    fun onMediaPlayerError(message: String)
}

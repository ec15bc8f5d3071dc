package app.audioplayer

/**
 * What an AudioPlayer plays; it starts on AUDIO.
 */
enum class PlaybackMode {
    AUDIO,
}

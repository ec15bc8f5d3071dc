package app.audio.ui

/**
 * How a word of the audio text is shown; every word starts in DEFAULT.
 */
enum class WordDisplayMode {
    DEFAULT,
}

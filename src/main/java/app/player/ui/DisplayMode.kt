package app.player.ui

/**
 * How the video player is shown: over the whole screen or as a small picture-in-picture window.
 */
enum class DisplayMode {
    FULLSCREEN,
    PICTURE_IN_PICTURE,
}

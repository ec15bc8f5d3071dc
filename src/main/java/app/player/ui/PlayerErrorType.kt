package app.player.ui

/**
 * Error the video player reports to its state; rendering the video failed.
 */
enum class PlayerErrorType {
    VIDEO_RENDER_ERROR,
}

package app.zoom

/**
 * The zoom mode a ZoomState starts in.
 */
enum class ZoomMode {
    DEFAULT,
}

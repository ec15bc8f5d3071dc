package app.pip

/**
 * Whether the picture-in-picture window shows its action button, and where.
 */
sealed class PipDisplayState

/**
 * No action button is shown.
 */
object NoAction : PipDisplayState()

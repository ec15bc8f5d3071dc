package app.ui.animation2

/**
 * Where a clickable item should move to: nowhere (NoOffset) or to an x/y offset.
 */
sealed class OffsetTarget

/** The item rests at its own position. */
data object NoOffset : OffsetTarget()

/** The item moves to the offset (x, y), animated along each axis. */
data class ChapterCompletionStatus(val x: Float, val y: Float) : OffsetTarget()

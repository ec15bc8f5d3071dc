package app.practice.state

/**
 * What the practice screen's completion area shows: the hologram, or a long text task expanded
 * or collapsed.
 */
sealed class PracticeState

/**
 * The hologram is open over the current task.
 */
object HologramShown : PracticeState()

/**
 * The long text is collapsed again and the hologram may open.
 */
object CollapsedLongTask : PracticeState()

package app.shared.compose

/**
 * The recompose lambdas call the restart flag helper through this name when they redraw a
 * composable from its captured values.
 */
object ComposeUtils {
    /** Same as [app.compose.ComposeUtils.updateChangedFlags]. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = app.compose.ComposeUtils.updateChangedFlags(flags)
}

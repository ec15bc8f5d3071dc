package app.ui.layout

/**
 * The restart flag helper under the name the result preview lambdas call it by.
 */
object ComposeUtils {
    /** Same as [app.compose.ComposeUtils.updateChangedFlags]. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = app.compose.ComposeUtils.updateChangedFlags(flags)
}

package app.compose

/** The restart flag helper under the name the scene and audio lambdas call it by. */
object ChangedFlags {
    /** Same as [ComposeUtils.updateChangedFlags]. */
    fun update(flags: Int): Int = ComposeUtils.updateChangedFlags(flags)
}

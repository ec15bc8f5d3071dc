/*
 * Click callback for an alert: variant 0 runs the left button's action and any other value runs
 * the right's. When that button asks for loading, it sets expanded after the action runs.
 */
package app.game.ui

internal class ClickHandler(
    private val game: GameState,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                val h = game.host.alertLeftButton
                // The left button may be absent, in which case the click does nothing.
                if (h != null) {
                    val onClick = h.action
                    if (onClick != null) {
                        onClick.invoke()
                        if (h.shouldDisplayLoading) game.expanded.value = true
                    }
                }
            }
            else -> {
                val g = game.host.alertRightButton
                val onClick = g.action
                if (onClick != null) {
                    onClick.invoke()
                    if (g.shouldDisplayLoading) game.expanded.value = true
                }
            }
        }
    }
}

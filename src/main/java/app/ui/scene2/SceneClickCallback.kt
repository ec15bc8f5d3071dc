/*
 * Function object that forwards each invocation to its handler's onClick.
 */
package app.ui.scene2

private class SceneClickCallback(
    private val handler: SceneClickHandler,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        handler.onClick()
    }
}

/*
 * Kind 0 runs the node's click, and any other kind runs its optional long click; it always returns
 * true.
 */
package app.compose4

class ActionWrapper(private val node: SnackbarNode, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> node.onClick()
            else -> node.onLongClick?.invoke()
        }
        return true
    }
}

/*
 * No-argument lambda in which kind 0 marks the item as animating and emits a click, and any other
 * kind returns visualState.
 */
package app.ui.animation2

import scene.insertnumbers.OnGameItemClick

class StateClickLambda(
    private val item: ClickableState,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                item.isAnimating = true
                // tryEmit never suspends, so a click is lost if the flow can't take it at once.
                item.subject.tryEmit(OnGameItemClick(item))
                Unit
            }
            else -> {
                item.visualState.value
            }
        }
    }
}

/*
 * Runs one no-argument action on a scene event chosen by kind: expanding it, or forwarding the
 * event to its own click, expand-icon or complete-up-to handler. The complete-up-to handler is
 * skipped while the event's isLoading is true.
 */
package app.devsettings.scenes

import app.sceneitem.SceneEvent

class ToggleActionLambda(
    private val state: SceneEvent,
    /** 0 = expandedState = true, 1 = onItemClick(this), 2 = onExpandIconClick(this), others = onCompleteUpToThisClick unless loading */
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.expandedState.value = true
            1 -> state.onItemClick(state)
            2 -> state.onExpandIconClick(state)
            else -> if (!state.isLoading.value) state.onCompleteUpToThisClick(state)
        }
    }
}

/*
 * Writes the reported Boolean into the scene event's focusedState, the same way for every kind.
 */
package app.devsettings.scenes

import app.sceneitem.SceneEvent

class SetFlagLambda(
    private val state: SceneEvent,
    /** Both kinds set focusedState */
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.focusedState.value = value
    }
}

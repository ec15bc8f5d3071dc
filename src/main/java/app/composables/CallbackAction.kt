/*
 * Callable that picks one of four owner actions by its index and calls it, passing the owner
 * itself as the argument.
 */
package app.composables

import app.sceneitem.DefaultSceneItemViewModel

class CallbackAction(
    private val owner: DefaultSceneItemViewModel,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // Any index other than 0, 1 or 2, negatives included, opens games.
        when (index) {
            0 -> owner.completeTheoryAction(owner)
            1 -> owner.completePracticeAction(owner)
            2 -> owner.completeDialoguesAction(owner)
            else -> owner.openGamesClickAction(owner)
        }
    }
}

/*
 * Hands the pointer input scope to m0_2.d together with a UiCallbackFunction over the drag gesture
 * and two item callbacks; the kind 0 ItemActionLambda calls the item's onDrop.
 */
package practice.drag

import actions.ActionHolder
import androidx.compose.ui.input.pointer.PointerInputScope
import app.intro.SceneContentLambda
import app.ui5.UiCallbackFunction
import app.ui.content2.m0_2

class DragSessionCollector(
    private val dragGesture: ActionHolder,
    private val item: DraggableItemViewModel
) {
    suspend fun invoke(layoutHolder: PointerInputScope) {
        m0_2.d(
            layoutHolder,
            UiCallbackFunction(dragGesture, 14),
            ItemActionLambda(item, 0),
            SceneContentLambda(item, 12)
        )
    }
}

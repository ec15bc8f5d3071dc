/*
 * Bundles several PipController actions behind one function object chosen by caseId: 0 and 1 read
 * offset and gestureState for snapshotFlow, 2 and 3 put a shown action's offset back and hide it,
 * and any other case enters picture-in-picture.
 */
package app.pip

import androidx.compose.ui.geometry.Offset
import app.player.ui.DisplayMode

class PipActionLambda(private val controller: PipController, private val caseId: Int) : () -> Any? {

    fun applyAction() {
        when (caseId) {
            2, 3 -> {
                // Move back to where the displayed action appeared before hiding it
                val value = controller.action.value
                if (value is PipDisplayedState) {
                    controller.offset.value = value.appearanceOffsetPx
                }
                controller.hideAction()
            }
            else -> {
                controller.mode.value = DisplayMode.PICTURE_IN_PICTURE
                controller.isControlsVisible.value = false
                // This runs before offset is replaced, so the displayed state records the offset
                // held before the jump.
                controller.showDisplayedAction(true)
                controller.offset.value = Offset(2000.0f, 2000.0f)
            }
        }
    }

    override operator fun invoke(): Any? = when (caseId) {
        0 -> controller.offset.value
        1 -> controller.gestureState.value
        else -> applyAction()
    }
}

/*
 * Holds the drag state of one item: rest and last offsets, its own and target bounds, and an
 * observable offsetState. Construction starts collecting the speech status on the main thread.
 * checkDrop compares a dragged item's center with this item's target bounds and sets offsetState
 * to either OverTarget or the rest layout.
 */
package practice.drag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.replay.SpeechController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import practice.drag.DrararoCollector

class DraggableItemViewModel(
    val text: String,
    val onDragStart: (DraggableItemViewModel) -> Unit,
    val onDrop: (DraggableItemViewModel) -> Unit,
    val enabled: Boolean,
    val drararoService: SpeechController,
    shouldPlayClickSound: MutableState<Boolean>
) {
    var restOffset: Float = 0.0f
    var lastOffset: Float = 0.0f
    var targetBounds: Rect = Rect.Zero
    var itemBounds: Rect = Rect.Zero
    /**
     * Starts as LayoutInfo with restOffset as it is at construction, which is 0f; later changes to
     * restOffset reach this state only when checkDrop misses.
     */
    val offsetState: MutableState<ItemPosition> = mutableStateOf(LayoutInfo(restOffset))
    /**
     * The SupervisorJob keeps a failure in one launched child from cancelling the scope.
     */
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Main.immediate + SupervisorJob()
    )
    val clickSoundPlayed: MutableState<Boolean> = mutableStateOf(false)

    init {
        scope.launch {
            drararoService.speechStatusState.collect(DrararoCollector(this@DraggableItemViewModel, 1))
        }
    }

    // The drop hits when the center of the dragged item lies inside this item's bounds.
    fun checkDrop(draggingItemViewModel: DraggableItemViewModel): Boolean {
        val target = targetBounds
        val dragged = draggingItemViewModel.itemBounds
        // With dragged bounds left 10, top 20, right 50 and bottom 60, the center is x 30 and y 60
        // - 20 = 40.
        val centerX = (dragged.width / 2f) + dragged.left
        val bottom = dragged.bottom
        val centerY = bottom - ((bottom - dragged.top) / 2f)
        val point = Offset(centerX, centerY)
        // Left and top edges count as inside, right and bottom do not; a Rect.Zero target never
        // matches because its left equals its right.
        if (point.x >= target.left &&
            point.x < target.right &&
            point.y >= target.top &&
            point.y < target.bottom
        ) {
            offsetState.value = OverTarget
            return true
        }
        offsetState.value = LayoutInfo(restOffset)
        return false
    }
}

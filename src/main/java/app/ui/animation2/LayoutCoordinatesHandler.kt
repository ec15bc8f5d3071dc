/*
 * Layout callback that takes an item's bounds in the root, converts the left and top edges from
 * pixels to dp, and stores them in the shared ClickableState.
 */
package app.ui.animation2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density

class LayoutCoordinatesHandler(
    private val density: Density,
    private val state: ClickableState,
    private val kind  : Int,
) : (LayoutCoordinates) -> Unit {

    /**
     * Implementing the function type lets an instance be passed wherever a (LayoutCoordinates) ->
     * Unit lambda is expected.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        handleLayout(layoutCoordinates)
    }

    fun handleLayout(layoutCoordinates: LayoutCoordinates) {
        when (kind) {
            0 -> {
                val offsetPx = layoutCoordinates.boundsInRoot()
                with(density) { offsetPx.left.toDp() }
                with(density) { offsetPx.top.toDp() }
            }
            else -> {
                // Remember the item's position in root, converted to dp
                state.offsetX = with(density) { layoutCoordinates.boundsInRoot().left.toDp() }.value
                // Stores the raw dp number as a Float; for example, a top of 300 px at density 2
                // becomes 150.
                state.offsetY = with(density) { layoutCoordinates.boundsInRoot().top.toDp() }.value
            }
        }
    }
}

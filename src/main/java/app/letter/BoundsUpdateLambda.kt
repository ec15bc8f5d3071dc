/*
 * Layout callback that reads a node's bounds relative to the root and converts the left and top
 * edges from pixels to dp values using the supplied density.
 */
package app.letter

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density

class BoundsUpdateLambda(
    val density: Density,
    val letterState: LetterState,
    val branch: Int
) : (LayoutCoordinates) -> Unit {
    // Converts the layout position to dp; only branch 1 keeps the result on the state.
    override fun invoke(it: LayoutCoordinates) {
        when (branch) {
            0 -> {
                with(density) { it.boundsInRoot().left.toDp().value }
                with(density) { it.boundsInRoot().top.toDp().value }
            }
            else -> {
                // With density 2, a left edge at 100 px gives offsetX 50F.
                letterState.offsetX = with(density) { it.boundsInRoot().left.toDp().value }
                letterState.offsetY = with(density) { it.boundsInRoot().top.toDp().value }
            }
        }
    }
}

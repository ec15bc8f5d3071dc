/*
 * Reads the node's bounds in the root and converts them to dp; only nonzero kinds store the left
 * and top edges as the button's offsets.
 */
package button

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density

internal class LayoutCoordinatesLambda(
    private val density: Density,
    private val state: ButtonState,
    private val kind: Int,
): Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(it: LayoutCoordinates) {
        when (kind) {
            // Converts the bounds without storing them.
            0 -> density.run {
                it.boundsInRoot().left.toDp()
                it.boundsInRoot().top.toDp()
            }
            else -> density.run {
                // The stored floats are dp values, not pixels.
                state.setOffsetX(it.boundsInRoot().left.toDp().value)
                state.setOffsetY(it.boundsInRoot().top.toDp().value)
            }
        }
    }
}

/*
 * Layout callback that records where a text cell sits on screen. It writes the top-left corner of
 * the cell's root-relative bounds into the ExpectedTextState x and y, in dp.
 */
package app.textinput

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density

internal class LayoutCoordinatesLambda(
    private val density: Density,
    private val textState: ExpectedTextState,
    private val variant: Int,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        when (variant) {
            0 -> {
                // toDp under density turns pixels into dp and value drops the unit, so 84 px at
                // density 2 stores 42f.
                textState.x = with(density) { coordinates.boundsInRoot().left.toDp().value }
                textState.y = with(density) { coordinates.boundsInRoot().top.toDp().value }
            }

            else -> {
                textState.x = with(density) { coordinates.boundsInRoot().left.toDp().value }
                textState.y = with(density) { coordinates.boundsInRoot().top.toDp().value }
            }
        }
    }
}

package app.textinput

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.unit.Density

internal class LayoutCoordinatesLambda(
    private val density: Density,
    private val textState: ExpectedTextState,
    private val variant: Int,
) : (LayoutCoordinates) -> Unit {

    /**
     * Both variants store the same converted values, and each call overwrites the previous x and
     * y.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        when (variant) {
            0 -> {
                textState.x = density.w0(a_2.c(coordinates).a)
                textState.y = density.w0(a_2.c(coordinates).b)
            }

            else -> {
                textState.x = density.w0(a_2.c(coordinates).a)
                textState.y = density.w0(a_2.c(coordinates).b)
            }
        }
    }
}

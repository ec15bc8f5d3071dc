/*
 * A Compose Shape whose outline is one circle that starts as a point at the anchor when fraction
 * is 0 and widens until, at fraction 1, it is centered in the bounds and covers every corner.
 */
package app.ui.pager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

class OvalShape(
    private val fraction: Float,
    private val anchor: Offset
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Moves the center linearly from the anchor toward the box center as fraction rises; a
        // 100x100 box with anchor (0,0) and fraction 0.5 gives (25,25).
        val center = Offset(
            size.center.x - (size.center.x - anchor.x) * (1f - fraction),
            size.center.y - (size.center.y - anchor.y) * (1f - fraction)
        )
        // Half the box diagonal scaled by fraction, so at fraction 1 the circle reaches all four
        // corners; the example above gives about 141.4 * 0.25 ≈ 35.4.
        val radius = sqrt(size.width * size.width + size.height * size.height) * 0.5f * fraction

        return Outline.Generic(Path().apply {
            addOval(
                Rect(
                    center.x - radius,
                    center.y - radius,
                    center.x + radius,
                    center.y + radius
                )
            )
        })
    }
}

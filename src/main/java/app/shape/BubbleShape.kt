/*
 * Builds a rounded-rectangle outline whose sizes all scale with the width, for use as a Compose
 * Shape. Both variants share the right, bottom and bottom-left sides; the flag only changes which
 * end of the top edge sits lower, giving a slight tilt.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BubbleShape(private val flipped: Boolean) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return if (flipped) {
            val path = Path()
            // The unit is 3.1% of the width, so a 200 px wide bubble gives 6.2, and corners span
            // about 12.4 px; height plays no part in it.
            val tailWidth = size.width * 0.031f
            val tailMidY = size.height - tailWidth * 1.5f

            path.reset()
            path.moveTo(0f, tailMidY)
            // The top edge starts at y = unit and rises to y = 0 at the right, so the left side
            // sits lower.
            path.lineTo(0f, tailWidth * 3f)
            path.quadraticBezierTo(0f, tailWidth, tailWidth * 1.8f, tailWidth)
            path.lineTo(size.width - tailWidth * 1.8f, 0f)
            path.quadraticBezierTo(size.width, 0f, size.width, tailWidth * 2f)
            path.lineTo(size.width, size.height - tailWidth * 2f)
            path.quadraticBezierTo(size.width, size.height, size.width - tailWidth * 2f, size.height)
            path.lineTo(tailWidth * 2f, size.height)
            path.quadraticBezierTo(0f, size.height, 0f, size.height - tailWidth * 2f)

            // The path is left open; filling it joins the last point back to the start along the
            // left side.
            Outline.Generic(path)
        } else {
            val path = Path()
            val tailWidth = size.width * 0.031f
            // Here the right end of the top edge is lowered instead: it runs from y = 0 at the
            // left down to y = unit.
            val tailMidY = tailWidth

            path.reset()
            path.moveTo(0f, size.height - tailWidth * 2f)
            path.lineTo(0f, tailWidth * 2f)
            path.quadraticBezierTo(0f, 0f, tailWidth * 2f, 0f)
            path.lineTo(size.width - tailWidth * 1.8f, tailMidY)
            path.quadraticBezierTo(size.width, tailMidY, size.width, tailMidY * 3f)
            path.lineTo(size.width, size.height - tailWidth * 2f)
            path.quadraticBezierTo(size.width, size.height, size.width - tailWidth * 2f, size.height)
            path.lineTo(tailWidth * 2f, size.height)
            path.quadraticBezierTo(0f, size.height, 0f, size.height - tailWidth * 2f)

            Outline.Generic(path)
        }
    }
}

/*
 * Outlines a rounded card whose top edge sits at twice the amplitude below the top and carries one
 * triangular peak. Phase places the peak as a fraction of the width, so 0.5 centres it. Amplitude
 * and span scale with the height, not the width.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class WaveShape(
    private val phase: Float,
    private val amplitudeFactor: Float = 0.12f,
    private val spanFactor: Float = 0.06f
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // With height 100 this gives 12 and 6. The flat top then sits at y = 24, the apex at y =
        // 4.8, and the peak's base spans ±6 px around width × phase.
        val waveHeight = size.height * amplitudeFactor
        val waveWidth = size.height * spanFactor
        val path = Path().apply {
            reset()
            moveTo(0f, waveHeight * 2f)
            // With phase 0 the left base point lies at x = −waveWidth, outside the shape's bounds.
            lineTo(size.width * phase - waveWidth, waveHeight * 2f)
            lineTo(size.width * phase, waveHeight * 0.4f)
            lineTo(size.width * phase + waveWidth, waveHeight * 2f)
            // The corner radius equals waveHeight, so corners grow with the height as well.
            lineTo(size.width - waveHeight, waveHeight * 2f)
            quadraticBezierTo(size.width, waveHeight * 2f, size.width, waveHeight * 3f)
            lineTo(size.width, size.height - waveHeight)
            quadraticBezierTo(size.width, size.height, size.width - waveHeight, size.height)
            lineTo(waveHeight, size.height)
            quadraticBezierTo(0f, size.height, 0f, size.height - waveHeight)
            lineTo(0f, waveHeight * 3f)
            quadraticBezierTo(0f, waveHeight * 2f, waveHeight, waveHeight * 2f)
            close()
        }
        return Outline.Generic(path)
    }
}

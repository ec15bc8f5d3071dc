/*
 * Draw callback that strokes up to two paths, each twice: a gradient stroke at strokeWidth, then a
 * solid stroke at strokeWidth2 on top. With ComposedPathModifier's values, a 12dp gradient edge
 * shows around an 8dp solid line. The fill path is drawn only when enabled; the outline path is
 * always drawn, last and therefore on top.
 */
package app.clicksound

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.ColorPalette

internal class PathDrawer(
    private val enabled: Boolean,
    private val fillPath: Path,
    private val strokeWidth: Float,
    private val strokeWidth2: Float,
    private val outlinePath: Path
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (enabled) {
            // An end of Offset.Infinite resolves to the bottom-right corner of the draw area, so
            // the gradient runs diagonally from the top-left corner.
            drawScope.drawPath(
                path = fillPath, brush =
                    Brush.linearGradient(
                        colors = ColorPalette.amberStops,
                        start = Offset.Zero, end = Offset.Infinite
                    ),
                style = Stroke(
                    width = strokeWidth
                )
            )
            drawScope.drawPath(
                path = fillPath,
                color = ColorPalette.lightBlue,
                style = Stroke(
                    width = strokeWidth2
                )
            )
        }

        drawScope.drawPath(
            path = outlinePath,
            brush = Brush.linearGradient(
                colors = ColorPalette.sunsetStops,
                start = Offset.Zero, end = Offset.Infinite
            ),
            style = Stroke(
                width = strokeWidth
            )
        )
        drawScope.drawPath(
            path = outlinePath,
            color = ColorPalette.paleYellow,
            style = Stroke(
                width = strokeWidth2
            )
        )
    }
}

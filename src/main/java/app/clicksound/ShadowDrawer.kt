/*
 * Draws a soft shadow shaped like a rounded rectangle that fills the draw area, using the platform
 * paint's shadow layer. The rectangle itself is painted fully transparent, so only its blurred
 * shadow shows, shifted by offsetX and offsetY.
 */
package app.clicksound

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

internal class ShadowDrawer(
    private val color: Color,
    private val alpha: Float,
    private val shadowRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val cornerRadius: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The given alpha replaces the colour's own; e.g. 0.3 yields 30% opacity whatever the
        // input colour's alpha.
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparent = color.copy(alpha = 0f).toArgb()

        val canvas = drawScope.drawContext.canvas
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()

        frameworkPaint.color = transparent
        // Dp values are converted to pixels with the draw scope's density; the first argument sets
        // the blur radius.
        frameworkPaint.setShadowLayer(
            drawScope.run { shadowRadius.toPx() },
            drawScope.run { offsetX.toPx() },
            drawScope.run { offsetY.toPx() },
            shadowColor
        )
        canvas.drawRoundRect(
            0f,
            0f,
            drawScope.size.width,
            drawScope.size.height,
            drawScope.run { cornerRadius.toPx() },
            drawScope.run { cornerRadius.toPx() },
            paint
        )
    }

}

package effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws a blurred, offset shadow of color at alpha behind a rounded rectangle of the element's
 * size; the rectangle itself is transparent, so only the shadow shows.
 */
class AdvancedShadowDrawer(
    private val color: Color,
    private val alpha: Float,
    private val shadowBlurRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val cornersRadius: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()
        scope.drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = transparentColor
            frameworkPaint.setShadowLayer(
                with(scope) { shadowBlurRadius.toPx() },
                with(scope) { offsetX.toPx() },
                with(scope) { offsetY.toPx() },
                shadowColor,
            )
            val radius = with(scope) { cornersRadius.toPx() }
            canvas.drawRoundRect(0f, 0f, scope.size.width, scope.size.height, radius, radius, paint)
        }
    }
}

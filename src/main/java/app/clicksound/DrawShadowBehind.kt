/*
 * Draws a curved bracket along the left side of the area. It starts at the top-right corner, bends
 * into the left edge, runs down and curves back out to the bottom-right. The path is drawn twice
 * with the same strokeWidth and round caps. The first pass uses the native canvas with a
 * transparent paint that carries a 3 dp black shadow at 60% alpha. The second pass draws it in the
 * given color.
 */
package app.clicksound

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

class DrawShadowBehind(
    private val color: Long,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) = with(p1) {
        val paint = androidx.compose.ui.graphics.Paint()
        val nativeColor = Color.Transparent.toArgb()
        val androidPaint: Paint = paint.asFrameworkPaint()
        androidPaint.setColor(nativeColor)
        androidPaint.setShadowLayer(
            3f.dp.toPx(),
            0f.dp.toPx(),
            0f.dp.toPx(),
            Color.Black.copy(alpha = 0.6f).toArgb(),
        )
        // Unlike the other sizes, 20 is not converted with dp.toPx().
        val path = Path()
        path.moveTo(size.width, 0.0f)
        path.quadraticTo(0.0f, 0.0f, 0.0f, 20.0f)
        path.lineTo(0.0f, size.height - 20.0f)
        path.quadraticTo(0.0f, size.height, size.width, size.height)
        val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        paint.style = PaintingStyle.Stroke
        paint.strokeWidth = strokeWidth
        paint.strokeCap = StrokeCap.Round
        drawIntoCanvas { it.drawPath(path, paint) }
        // Because this stroke is drawn second, it covers the transparent pass, and only that
        // pass's shadow shows around it.
        drawPath(path, Color(color.toULong()), style = stroke)
    }
}

/*
 * Draws the slider track as a line inset by canvasJobClient pixels at both ends and centred
 * vertically. It then draws a round-capped gradient segment over it, between startFraction and
 * endFraction of that line. In right-to-left layout the two endpoints are swapped, so the
 * fractions count from the right edge.
 */
package app.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class DrawTickMarksLambda(
    private val canvasJobClient: Float,
    private val endFraction: Float,
    private val startFraction: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val isRtl = layoutDirection == LayoutDirection.Rtl
            val lineStart = Offset(canvasJobClient, center.y)
            val lineEnd = Offset(size.width - canvasJobClient, center.y)
            val begin = if (isRtl) lineEnd else lineStart
            val end = if (isRtl) lineStart else lineEnd
            drawLine(tickColor, begin, end, tickRadius.toPx())
            // Закрашенный градиентом участок между двумя долями дорожки
            val valueEnd = Offset((end.x - begin.x) * endFraction + begin.x, center.y)
            val valueStart = Offset((end.x - begin.x) * startFraction + begin.x, center.y)
            drawLine(
                Brush.linearGradient(*colorStops),
                valueStart,
                valueEnd,
                tickRadius.toPx(),
                StrokeCap.Round
            )
        }
    }
}

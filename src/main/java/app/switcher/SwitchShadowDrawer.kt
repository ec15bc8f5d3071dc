/*
 * Draws three rounded rectangles in order into a DrawScope, each painting over the previous one.
 * First comes a vertical gradient fill from shadowColors, then an inset depth gradient blended
 * with Screen, then an outline stroke in selectorColor. The background and outline use
 * selectorSize as their top-left offset, and the inset is shifted inward by selectorInnerPadding.
 * shadowGradientDirection decides which axis spans the whole drawing area.
 */
package app.switcher

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws the selector: a gradient background, an inset gradient and an outline.
 */
class SwitchShadowDrawer(
    private val shadowColors: List<Color>,
    private val selectorSize: Offset,
    private val padding: Size,
    private val shadowBlurRadius: Dp,
    private val shadowGradientDirection: GradientDirection,
    private val selectorInnerPadding: Dp,
    private val blurRadius: Dp,
    private val selectorColor: Color,
) : (DrawScope) -> Unit {
  /**
   * Implementing (DrawScope) -> Unit lets an instance be passed wherever a draw lambda is
   * expected.
   */
  override operator fun invoke(drawScope: DrawScope) {
    // DrawScope is a Density, so toPx calls inside this block convert Dp using the current screen
    // density.
    with(drawScope) {
      // Draw background
      drawScope.drawRoundRect(
          brush =
              Brush.verticalGradient(
                  shadowColors,
                  startY = selectorSize.y,
                  endY = selectorSize.y + padding.height,
              ),
          topLeft = selectorSize,
          size =
              when (shadowGradientDirection) {
                // Horizontal spans the full draw width with padding.height. For example, a
                // 300px-wide area with padding.height 40 gives a 300×40 rectangle.
                GradientDirection.Horizontal -> Size(drawScope.size.width, padding.height)
                // Vertical spans the full draw height with padding.width. For example,
                // padding.width 60 on a 200px-tall area gives 60×200.
                GradientDirection.Vertical -> Size(padding.width, drawScope.size.height)
              },
          cornerRadius = CornerRadius(shadowBlurRadius.toPx(), shadowBlurRadius.toPx()),
      )
      // Draw inset gradient
      val selectorBorderDepthBrush =
          Brush.verticalGradient(
              colors =
                  listOf(
                      Color(0x4CFFFFFF),
                      Color.Black,
                  ),
              startY = selectorSize.y,
              endY = selectorSize.y + padding.height,
          )
      // This repeats the direction choice so that the inset rectangle is derived from the same
      // size as the background.
      val borderSize =
          when (shadowGradientDirection) {
            GradientDirection.Horizontal -> Size(drawScope.size.width, padding.height)
            GradientDirection.Vertical -> Size(padding.width, drawScope.size.height)
          }
      // The inset shrinks by the padding on every side. For example, with a 300×40 borderSize and
      // 4px padding, the top-left moves by (4, 4) and the size becomes 292×32. Screen blending
      // lightens the fill beneath it rather than covering it.
      drawScope.drawRoundRect(
          brush = selectorBorderDepthBrush,
          topLeft =
              Offset(
                  selectorSize.x + selectorInnerPadding.toPx(),
                  selectorSize.y + selectorInnerPadding.toPx(),
              ),
          size =
              Size(
                  borderSize.width - (selectorInnerPadding.toPx() * 2f),
                  borderSize.height - (selectorInnerPadding.toPx() * 2f),
              ),
          cornerRadius = CornerRadius(blurRadius.toPx(), blurRadius.toPx()),
          blendMode = BlendMode.Screen,
      )
      // Draw outline
      drawScope.drawRoundRect(
          color = selectorColor,
          topLeft = selectorSize,
          size =
              when (shadowGradientDirection) {
                // The outline matches the background rectangle. Its stroke, as wide as
                // selectorInnerPadding, is centred on that edge, so half of it lies inside.
                GradientDirection.Horizontal -> Size(drawScope.size.width, padding.height)
                GradientDirection.Vertical -> Size(padding.width, drawScope.size.height)
              },
          cornerRadius = CornerRadius(blurRadius.toPx(), blurRadius.toPx()),
          style =
              Stroke(
                  width = selectorInnerPadding.toPx(),
              ),
      )
    }
  }
}

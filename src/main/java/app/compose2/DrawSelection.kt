/*
 * Builds a cached draw block for a selection handle. At cache setup it creates the handle image
 * from half the node width and a SrcIn tint in handle color. Each draw then paints the content
 * and, when iconVisible returns true, the tinted image above it.
 */
package app.compose2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale

public fun DrawSelection(
    handleColor: Color,
    iconVisible: () -> Boolean,
    isLeft: Boolean,
): CacheDrawScope.() -> DrawResult = {
        val width: Float = size.width
        val halfWidth: Float = width / 2f
        val handleImage = SelectionContentHost.createHandleImage(this, halfWidth)
        val colorFilter = ColorFilter.tint(handleColor, BlendMode.SrcIn)
        onDrawWithContent {
            drawContent()
            if (iconVisible()) {
                // iconVisible is read on every draw, so toggling it needs no cache rebuild. Left
                // handles use a -1 x-scale about the centre, which mirrors the image horizontally.
                if (isLeft) {
                    scale(scaleX = -1f, scaleY = 1f) {
                        drawImage(image = handleImage, colorFilter = colorFilter)
                    }
                } else {
                    drawImage(image = handleImage, colorFilter = colorFilter)
                }
            }
        }
    }

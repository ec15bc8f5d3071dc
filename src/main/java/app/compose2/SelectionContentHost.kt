package app.compose2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import kotlin.math.ceil

/**
 * Draws the selection handles. The handle image is kept between draws and made anew only when a
 * larger one is needed.
 */
object SelectionContentHost {
    private var imageBitmap: ImageBitmap? = null
    private var canvas: Canvas? = null
    private var canvasDrawScope: CanvasDrawScope? = null

    /**
     * The handle shape for [radius]: a circle of that radius with its top-left quarter squared
     * off, so its corner points at the selected text. Drawn as an alpha mask to be tinted.
     */
    fun createHandleImage(scope: CacheDrawScope, radius: Float): ImageBitmap {
        val edge = ceil(radius).toInt() * 2
        var bitmap = imageBitmap
        var bitmapCanvas = canvas
        if (bitmap == null || bitmapCanvas == null || edge > bitmap.width || edge > bitmap.height) {
            bitmap = ImageBitmap(width = edge, height = edge, config = ImageBitmapConfig.Alpha8)
            imageBitmap = bitmap
            bitmapCanvas = Canvas(bitmap)
            canvas = bitmapCanvas
        }
        val drawScope = canvasDrawScope ?: CanvasDrawScope().also { canvasDrawScope = it }
        drawScope.draw(
            scope,
            scope.layoutDirection,
            bitmapCanvas,
            Size(bitmap.width.toFloat(), bitmap.height.toFloat())
        ) {
            // Clears what an earlier, other-sized handle left behind.
            drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
            drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
            drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
        }
        return bitmap
    }
}

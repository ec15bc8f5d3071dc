package app.ui3

import androidx.compose.ui.geometry.Offset

/** Compose geometry helpers that callers reach under this name. */
object ComposeSizeHelper {
    /** The offset (x, y), as a text shadow takes it. */
    @JvmStatic
    fun offset(x: Float, y: Float): Offset = Offset(x, y)
}

package scrim

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.ui.systembars.scrimColor

/**
 * Darkens a system bar colour for when dark icons can't be drawn over it.
 */
fun interface ScrimStyle {
    fun apply(original: Color): Color

    companion object {
        /**
         * The black 30% scrim laid over the original colour.
         */
        val DEFAULT = ScrimStyle { original -> scrimColor.compositeOver(original) }
    }
}

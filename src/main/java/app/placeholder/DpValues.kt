package app.placeholder

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Java cannot call Density.toDp or Dp's constructor (their JVM names carry a hash suffix), so
 * LayoutSizeCalculator goes through these.
 */
object DpValues {
    /** [px] pixels in dp at [density], as a plain float. */
    @JvmStatic
    fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    /** [value] boxed as a Dp, for a state that holds a Dp. */
    @JvmStatic
    fun box(value: Float): Any = Dp(value)
}

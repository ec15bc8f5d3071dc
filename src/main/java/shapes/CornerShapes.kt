package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes for the Java theme code, sizes given in dp.
 */
object CornerShapes {
    @JvmStatic
    fun rounded(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
}

package app.shared.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A filled circle [width] dp across whose radius follows [fraction]: 0 draws nothing, 1 fills the
 * whole width.
 */
@Composable
fun pulseCircle(fraction: Float, width: Int) {
    Canvas(Modifier.size(width.dp)) {
        drawCircle(Color(0x66FFFFFF), radius = size.minDimension / 2f * fraction.coerceIn(0f, 1f))
    }
}

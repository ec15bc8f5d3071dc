/*
 * Wraps pulseCircle, with a fixed fraction and width, as a composable function object.
 */
package app.player

import androidx.compose.runtime.Composable
import app.shared.ui.pulseCircle

class ParamsRenderer(
    private val fraction: Float,
    private val width: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        pulseCircle(fraction, width)
    }

}

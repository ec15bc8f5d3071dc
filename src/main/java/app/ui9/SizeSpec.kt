package app.ui9

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * Enter and exit transitions with a fraction state and an optional size transform
 */
class SizeSpec(
    val enter: EnterTransition,
    val exit: ExitTransition,
    fraction: Float,
    defaults: Int
) {
    val fractionState: MutableFloatState
    val sizeTransform: SizeTransformConfig?

    init {
        // Bit 4 resets the fraction to zero, bit 8 adds the default size transform
        val fractionValue = if ((defaults and 4) != 0) 0.0f else fraction
        val transform: SizeTransformConfig?
        if ((defaults and 8) != 0) {
            transform = SizeTransformConfig(true, DefaultSizeAnimation.INSTANCE)
        } else {
            transform = null
        }
        // With defaults 12 both bits are set, so the fraction is 0 whatever value was passed in.
        fractionState = mutableFloatStateOf(fractionValue)
        sizeTransform = transform
    }
}

package app.ui9

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/**
 * Size transform of a [SizeSpec]: whether to clip, and the spec that animates from the initial
 * to the target size.
 */
class SizeTransformConfig(
    override val clip: Boolean,
    val sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>
) : SizeTransform {
    override fun createAnimationSpec(initialSize: IntSize, targetSize: IntSize): FiniteAnimationSpec<IntSize> =
        sizeAnimationSpec(initialSize, targetSize)
}

/*
 * Gives every content size change one spring spec whatever the sizes are, and INSTANCE is a single
 * shared object with no state that callers can reuse.
 */
package app.ui9

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/** The default size animation: a medium-low spring that settles within one pixel. */
class DefaultSizeAnimation : (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> {
    /**
     * Neither size is read, so growing from 0x0 to 100x100 and shrinking back get the same spring.
     */
    override fun invoke(initialSize: IntSize, targetSize: IntSize): FiniteAnimationSpec<IntSize> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)

    companion object {
        @JvmField val INSTANCE = DefaultSizeAnimation()
    }
}

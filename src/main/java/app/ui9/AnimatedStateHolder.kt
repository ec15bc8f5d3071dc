package app.ui9

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

/**
 * Holds a size state that starts at zero
 */
class AnimatedStateHolder : SizeStateOwner {
    /**
     * The initial packed value 0L means zero width and zero height.
     */
    val state: MutableState<IntSize> = mutableStateOf(IntSize(0, 0))
}

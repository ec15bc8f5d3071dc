package app.ui9

import kotlin.jvm.internal.o_2
import runtime.MutableState
import unit.IntSize

/**
 * Holds a size state that starts at zero
 */
class AnimatedStateHolder : SizeStateOwner {
    /**
     * The initial packed value 0L means zero width and zero height.
     */
    val state: MutableState<IntSize> = o_2.E(IntSize(0L))
}

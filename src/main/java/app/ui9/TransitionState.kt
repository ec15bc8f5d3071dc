/*
 * Holds a transition's measured size and a size map keyed by state, and reports the states of the
 * transition's current segment.
 */
package app.ui9

import java.util.LinkedHashMap

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

class TransitionState(
    val transition: Transition<*>,
    var contentAlignment: Alignment,
) : ContentStates {
    val measuredSize: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
    /**
     * Keys are content states. ValueFunction kind 0 reads the values as ReadableState holding a
     * IntSize.
     */
    val targetSizeMap: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Both reads follow the segment at call time, so they change as the transition advances.
     */
    override fun initialState(): Any? =
        transition.segment.initialState

    override fun targetState(): Any? =
        transition.segment.targetState
}

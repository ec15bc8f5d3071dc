package app.ui9

import java.util.LinkedHashMap

import l2.PackedOffset
import m0.MutableState
import v.Owner
import y0.AlignmentRule

class TransitionState(
    val transition: Owner<*>,
    var contentAlignment: AlignmentRule,
) : ContentStates {
    val measuredSize: MutableState<PackedOffset> = kotlin.jvm.internal.o_2.E(PackedOffset(0L))
    /**
     * Keys are content states. ValueFunction kind 0 reads the values as ReadableState holding a
     * PackedOffset.
     */
    val targetSizeMap: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Each call reads the current segment, so the result follows the transition as it advances.
     */
    override fun initialState(): Any? =
        transition.segment().initialState()

    override fun targetState(): Any? =
        transition.segment().targetState()
}

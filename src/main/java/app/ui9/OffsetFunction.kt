/*
 * Computes, for one EnterExitNode and one packed size, the size or offset an enter-exit transition
 * uses in a given TransitionPhase. invoke with kind 0 maps the size through the enter or exit
 * changeSize function. Every other kind goes through offsetFor, where kind 1 gives an alignment
 * correction for an exit size change and the other kinds give slide offsets. The size is unpacked
 * from time by sizeOf on each use, and the node's enter and exit data are read at call time.
 */
package app.ui9

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection


/** The size packed in [time]: width in the high 32 bits, height in the low ones. */
private fun sizeOf(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/**
 * Function1 over transition offsets, chosen by [kind]:
 *
 * Kind 0 → maps [time] through the enter or exit size change of [owner]
 *   for the given phase and returns it as an [IntSize].
 *
 * Kind 1 → for the exit phase, the difference between the positions that the
 *   current and the initial alignment of [owner] give for the changed size;
 *   zero otherwise.
 *
 * Other kinds → the enter or exit slide offset of [owner] for the phase.
 */
class OffsetFunction(
    val owner: EnterExitNode,
    val time: Long,
    val kind: Int,
) : (Any?) -> Any? {
    // Called from invoke for every kind except 0, and kind is tested again here.
    @Suppress("UNCHECKED_CAST")
    fun offsetFor(phase: TransitionPhase): IntOffset =
        when (kind) {
            1 -> {
                val position = time
                // Three guards return zero: no initial alignment, no current alignment, or the two
                // alignments equal. In the last case the difference below would be zero anyway.
                if (owner.alignment == null) {
                    IntOffset.Zero
                } else if (owner.currentAlignment() == null) {
                    IntOffset.Zero
                } else if (owner.alignment == owner.currentAlignment()) {
                    IntOffset.Zero
                } else {
                    when (phase) {
                        TransitionPhase.PreEnter -> IntOffset.Zero
                        TransitionPhase.Visible -> IntOffset.Zero
                        // Example: size 100x40, exit changeSize giving 50x40, current alignment
                        // TopEnd and initial TopStart: align gives x = -50 and x = 0, so the
                        // result is (-50, 0).
                        TransitionPhase.PostExit -> {
                            val change = owner.exit.data.changeSize
                            if (change != null) {
                                val target =
                                    (change.size.invoke(sizeOf(position)) as IntSize)
                                val current = owner.currentAlignment()!!
                                // Direction is fixed to left-to-right for both align calls, so
                                // both offsets are computed on the same basis whatever the layout
                                // direction.
                                val direction = LayoutDirection.Ltr
                                val currentOffset = (current as Alignment).align(sizeOf(position), target, direction)
                                val initial = owner.alignment!!
                                val initialOffset = (initial as Alignment).align(sizeOf(position), target, direction)
                                IntOffset(
                                    currentOffset.x - initialOffset.x,
                                    currentOffset.y - initialOffset.y,
                                )
                            } else {
                                IntOffset.Zero
                            }
                        }
                    }
                }
            }
            else -> {
                // Both slide offsets are computed before the phase is checked. Both slide
                // functions therefore run on every call, even for Visible, which returns zero.
                val enterSlide = owner.enter.data.slide
                val packedLong = time
                val enterFunction = enterSlide?.slideOffset as ((Any?) -> Any?)?
                val enterOffset =
                    if (enterFunction != null) {
                        (enterFunction.invoke(sizeOf(packedLong)) as IntOffset)
                    } else {
                        IntOffset.Zero
                    }
                val exitSlide = owner.exit.data.slide
                val exitFunction = exitSlide?.slideOffset as ((Any?) -> Any?)?
                val exitOffset =
                    if (exitFunction != null) {
                        (exitFunction.invoke(sizeOf(packedLong)) as IntOffset)
                    } else {
                        IntOffset.Zero
                    }
                when (phase) {
                    TransitionPhase.PreEnter -> enterOffset
                    TransitionPhase.Visible -> IntOffset.Zero
                    TransitionPhase.PostExit -> exitOffset
                }
            }
        }

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val state = (p1 as TransitionPhase)
                // Example: time packs width 100 and height 50. With an exit changeSize that halves
                // sizes, PostExit gives 50x25, while Visible, or a phase with no size function,
                // returns 100x50 unchanged.
                var position = sizeOf(time)
                when (state) {
                    TransitionPhase.PreEnter -> {
                        val spec = owner.enter.data.changeSize
                        val sizeFunction = spec?.size
                        if (sizeFunction != null) {
                            position = (sizeFunction.invoke(position) as IntSize)
                        }
                    }
                    TransitionPhase.Visible -> {}
                    TransitionPhase.PostExit -> {
                        val spec = owner.exit.data.changeSize
                        val sizeFunction = spec?.size
                        if (sizeFunction != null) {
                            position = (sizeFunction.invoke(position) as IntSize)
                        }
                    }
                }
                position
            }
            1 -> offsetFor(p1 as TransitionPhase)
            else -> offsetFor(p1 as TransitionPhase)
        }
}

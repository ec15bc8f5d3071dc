package app.ui9

import app.quiz.ui.AppUtils
import l2.LayoutDirection
import l2.PackedOffset
import l2.PackedSize
import y0.BiasRule

/**
 * Function1 over transition offsets, chosen by [kind]:
 *
 * Kind 0 → maps [time] through the enter or exit size change of [owner]
 *   for the given phase and returns it as a [PackedOffset].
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
    /**
     * Kind 1 yields a non-zero offset only in PostExit, when both alignments are set and differ
     * and the exit defines a size change. Every other case yields zero.
     */
    fun offsetFor(phase: TransitionPhase): Long =
        when (kind) {
            1 -> {
                val position = time
                if (owner.alignment == null) {
                    PackedSize.Zero
                } else if (owner.currentAlignment() == null) {
                    PackedSize.Zero
                } else if (owner.alignment == owner.currentAlignment()) {
                    PackedSize.Zero
                } else {
                    when (phase) {
                        TransitionPhase.PreEnter -> PackedSize.Zero
                        TransitionPhase.Visible -> PackedSize.Zero
                        TransitionPhase.PostExit -> {
                            val change = owner.exit.data.changeSize
                            if (change != null) {
                                val target =
                                    (change.sizeFunction!!.invoke(PackedOffset(position)) as PackedOffset).packedValue
                                val current = owner.currentAlignment()!!
                                // Both alignments are always resolved left-to-right, whatever the
                                // actual layout direction.
                                val direction = LayoutDirection.Ltr
                                val currentOffset = (current as BiasRule).align(position, target, direction)
                                val initial = owner.alignment!!
                                val initialOffset = (initial as BiasRule).align(position, target, direction)
                                // The result is current minus initial per component: positions
                                // (20, 0) and (0, 0) give (20, 0).
                                AppUtils.packInts(
                                    currentOffset.shr(32).toInt() - initialOffset.shr(32).toInt(),
                                    PackedSize.lowInt(currentOffset) - PackedSize.lowInt(initialOffset),
                                )
                            } else {
                                PackedSize.Zero
                            }
                        }
                    }
                }
            }
            else -> {
                // Both the enter and the exit offsets are computed on every call. A missing slide
                // or offset function counts as zero.
                val enterSlide = owner.enter.data.slide
                val packedLong = time
                val enterFunction = enterSlide?.offsetFunction
                val enterOffset =
                    if (enterFunction != null) {
                        (enterFunction.invoke(PackedOffset(packedLong)) as PackedSize).packedValue
                    } else {
                        PackedSize.Zero
                    }
                val exitSlide = owner.exit.data.slide
                val exitFunction = exitSlide?.offsetFunction
                val exitOffset =
                    if (exitFunction != null) {
                        (exitFunction.invoke(PackedOffset(packedLong)) as PackedSize).packedValue
                    } else {
                        PackedSize.Zero
                    }
                when (phase) {
                    TransitionPhase.PreEnter -> enterOffset
                    // The visible phase never slides.
                    TransitionPhase.Visible -> PackedSize.Zero
                    TransitionPhase.PostExit -> exitOffset
                }
            }
        }

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val state = (p1 as TransitionPhase)
                var position = time
                // Visible, and any phase without a size function, returns time unchanged.
                when (state) {
                    TransitionPhase.PreEnter -> {
                        val spec = owner.enter.data.changeSize
                        val sizeFunction = spec?.sizeFunction
                        if (sizeFunction != null) {
                            position = (sizeFunction.invoke(PackedOffset(position)) as PackedOffset).packedValue
                        }
                    }
                    TransitionPhase.Visible -> {}
                    TransitionPhase.PostExit -> {
                        val spec = owner.exit.data.changeSize
                        val sizeFunction = spec?.sizeFunction
                        if (sizeFunction != null) {
                            position = (sizeFunction.invoke(PackedOffset(position)) as PackedOffset).packedValue
                        }
                    }
                }
                PackedOffset(position)
            }
            // Kind 1 and the other kinds both go through offsetFor, which branches on kind again.
            1 -> PackedSize(offsetFor(p1 as TransitionPhase))
            else -> PackedSize(offsetFor(p1 as TransitionPhase))
        }
}

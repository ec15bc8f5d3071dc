/*
 * Tracks placement animations for lazy layout items, keyed by item key in offsetMap, where each
 * ItemLayout holds a list of nullable animations. updatePlacement moves each animation from its
 * last recorded position toward the item's packed size, and applyOffsets seeds positions from a
 * main-axis offset. Packed values keep x in the high 32 bits, and y is read through PackedSize.y.
 */
package app.ui2

import app.quiz.ui.AppUtils
import collection.LongMap
import collection.ObjectMap
import defaults.LayoutDefaults
import lazylayout.AnimatedValue
import lazylayout.KeyIndexMap
import magnify.style.PackedSize

class LazyLayoutState {
    val pageMap = LongMap<Any?>(6)
    var layoutInfo: KeyIndexMap = LayoutDefaults.EmptyKeyIndexMap
    var pendingCount = 0

    val visibleItems = ArrayList<ItemLayout>()
    val pendingItems = ArrayList<PlacementInfo>()
    val pinnedItems = ArrayList<PlacementInfo>()
    val removedItems = ArrayList<ItemLayout>()

    val offsetMap = ObjectMap<Any?, Any?>(6)

    /** Animates every layout of the item from its last position to the item's current size offset. */
    fun updatePlacement(itemInfo: PlacementInfo) {
        val key = itemInfo.key
        // Throws if the key has no entry or if the entry is not an ItemLayout, so the key must be
        // registered first.
        val item = offsetMap.get(key)!! as ItemLayout
        item.layouts.forEach {
            val animation = it ?: return@forEach
            val size = itemInfo.size

            val position = animation.position
            // No animation starts on the first placement (Unspecified) or when nothing moved; in
            // both cases the position is then set to the size.
            if (!PackedSize.isEqual(position, AnimatedValue.Unspecified) && !PackedSize.isEqual(position, size)) {
                val dx = (size shr 32).toInt() - (position shr 32).toInt()
                val dy = PackedSize.y(size) - PackedSize.y(position)
                // The delta is new minus old on each axis; for example, size (10, 20) from
                // position (4, 5) gives (6, 15).
                val delta = AppUtils.packInts(dx, dy)

                animation.animateTo(delta)
            }
            animation.position = size
        }
    }

    companion object {
        @JvmStatic
        fun applyOffsets(itemInfo: PlacementInfo, offset: Int, item: ItemLayout) {
            val size = itemInfo.size

            // Vertical items are aligned at (0, offset) and horizontal ones at (offset, 0).
            val target =
                if (itemInfo.isVertical) (PackedSize.align(
                    0,
                    offset,
                    1,
                    size
                ))
                else PackedSize.align(offset, 0, 2, size)

            item.layouts.forEach {
                val animation = it ?: return@forEach

                val currentSize = itemInfo.size
                val delta = AppUtils.packInts(
                    (currentSize shr 32).toInt() - (size shr 32).toInt(),
                    PackedSize.y(currentSize) - PackedSize.y(size)
                )
                val targetY = PackedSize.y(target)

                animation.position = AppUtils.packInts((target shr 32).toInt() + (delta shr 32).toInt(), PackedSize.y(delta) + targetY)
            }
        }
    }
}

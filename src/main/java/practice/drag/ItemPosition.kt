package practice.drag

/**
 * Where a draggable item sits: at rest at its offset, or over the drop target.
 */
sealed interface ItemPosition

/** At rest at [offset], the item's rest offset when it was set. */
data class LayoutInfo(val offset: Float) : ItemPosition

/** The dragged item's center lies inside the target's bounds. */
data object OverTarget : ItemPosition

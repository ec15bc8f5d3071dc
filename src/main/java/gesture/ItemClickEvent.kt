package gesture

/**
 * An event of the word-search grid: a click on an item (OnItemClick), a drag across cells
 * (OnDragEvent) or the default drag (DefaultDrag).
 */
abstract class ItemClickEvent

package app.sorting

/**
 * Stable sorts keep input order here, since every pair compares 0.
 */
abstract class SortableBase : Comparable<SortableBase> {

    // Every instance has the same priority, so all items compare as equal.
    final override fun compareTo(other: SortableBase): Int {
        val priority = SortPriority.ERROR
        return priority.compareTo(priority)
    }
}

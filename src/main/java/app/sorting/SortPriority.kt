package app.sorting

/** Priority that [SortableBase] compares by; every item uses the same one. */
enum class SortPriority {
    ERROR
}

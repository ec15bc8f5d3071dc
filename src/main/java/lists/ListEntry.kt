package lists

/**
 * A list entry identified by its key (NavRouteBuilder indices 11 and 12 hand it out as an item key).
 */
interface ListEntry {
    val key: Any
}

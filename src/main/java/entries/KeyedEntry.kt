package entries

/**
 * An entry identified by its key (NavRouteBuilder index 8 hands the key out as a list item key).
 */
interface KeyedEntry {
    val key: Any
}

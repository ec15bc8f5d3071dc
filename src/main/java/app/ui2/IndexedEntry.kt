package app.ui2

/**
 * An entry that knows its position in the list it belongs to.
 */
interface IndexedEntry {
    val index: Int
}

package app.ui.layout

/**
 * List lookups that give null for an empty list instead of throwing.
 */
object CollectionOps {
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
}

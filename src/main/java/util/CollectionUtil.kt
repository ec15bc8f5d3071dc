package util

/** List builders for Java callers. */
object CollectionUtil {
    /** A read-only list of [items], in the given order. */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()

    /** A read-only list of [items], in the given order. */
    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = items.asList()
}

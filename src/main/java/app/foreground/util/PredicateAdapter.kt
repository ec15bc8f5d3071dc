/*
 * Adapts a Kotlin (Any?) -> Boolean function to java.util.function.Predicate; every kind value
 * calls function with the same argument and returns its result.
 */
package app.foreground.util

import java.util.function.Predicate

class PredicateAdapter(
    val kind: Int,
    val function: (Any?) -> Boolean,
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean =
        when (kind) {
            0 -> function(t)
            else -> function(t)
        }
}

/*
 * Hands out a new BoundedMap of capacity 8 on each m() call.
 */
package app.cache2

import kotlin.jvm.internal.o_2

class HashMapFactory : o_2() {
    private val capacity: Int = 8

    override fun m(): MutableMap<String, Int> = BoundedMap(capacity)
}

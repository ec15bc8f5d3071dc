/*
 * Builds a MapCache from a fresh factory.m() map and SizeLimiter(slots), where slots is 2.
 */
package app.cache2

import kotlin.jvm.internal.o_2

class MapBuilder(private val factory: o_2) : Builder() {
    val slots: Int = 2
    fun build(): MapCache = MapCache(factory.m(), SizeLimiter(slots))
}

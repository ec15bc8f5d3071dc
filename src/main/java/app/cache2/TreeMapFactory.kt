/*
 * Hands out a new, empty TreeMap on each m() call, so its keys iterate in the order set by the
 * given KeyComparator.
 */
package app.cache2

import java.util.Comparator
import java.util.TreeMap
import kotlin.jvm.internal.o_2

class TreeMapFactory(comparator: KeyComparator) : o_2() {
    private val comparator: Comparator<String> = comparator

    override fun m(): MutableMap<String, Int> = TreeMap(comparator)
}

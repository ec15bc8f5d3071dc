/*
 * Dispatches one call on an item list by kind: placing each entry as a Placeable, invoking each
 * entry as a function on the argument, building a ListDisposable, registering lazy list items, or
 * hashing one entry. invoke sends kinds 0-3 and 5-7 to drawItems and kinds 9-11 to addLazyItems.
 * Both helpers switch on kind again, so the kind groups in invoke and in the helpers must be kept
 * in step.
 */
package app.ui9

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import app.ui.callbacks.ListDisposable
import app.search.ListItemRenderer

class ItemsFunction(
    val kind: Int,
    val items: List<*>?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 7 is sent here but drawItems does not list it, so it falls to that method's
            // last branch.
            0, 1, 2, 3, 5, 6, 7 -> {
                this.drawItems(p1 as Placeable.PlacementScope)
                Unit
            }
            4 -> {
                // Each entry must be a one-argument function; all of them get the same p1, in list
                // order.
                items!!.forEach { (it as (Any?) -> Any?).invoke(p1) }; Unit
            }
            8 -> {
                p1 as DisposableEffectScope
                ListDisposable(items, 12)
            }
            9, 10, 11 -> {
                this.addLazyItems(p1 as LazyListScope)
                Unit
            }
            else ->
                // Hash code of the entry at the given index
                kotlin.run {
                    // p1 is an index; an index out of range, or a null entry, throws.
                    val h =
                        (p1 as Number).toInt()
                    (items!![h] as Any).hashCode()
                }
        }

    fun drawItems(w: Placeable.PlacementScope) {
        when (kind) {
            // place does not mirror for right-to-left layouts, unlike the placeRelative calls in
            // the next branches.
            0, 3 -> {
                val list = items!!
                for (i in 0 until list.size) {
                    with(w) { (list[i] as Placeable).place(0, 0, 0f) }
                }
            }
            1, 6 -> {
                val list = items!!
                for (i in 0 until list.size) {
                    with(w) { (list[i] as Placeable).placeRelative(0, 0) }
                }
            }
            2 -> {
                // Items are pairs of an item and its packed offset
                if (items != null) {
                    for (i in 0 until items.size) {
                        val pair = items[i] as Pair<*, *>
                        with(w) { (pair.first as Placeable).place(
                            (pair.second as IntOffset),
                            0f,
                        ) }
                    }
                }
            }
            5 -> {
                val list = items!!
                for (i in 0 until list.size) {
                    with(w) { (list[i] as Placeable).placeRelativeWithLayer(0, 0) }
                }
            }
            else -> {
                val last = items!!.lastIndex
                // Guards the empty list, where lastIndex is -1.
                if (last >= 0) {
                    for (i in 0..last) {
                        with(w) { (items[i] as Placeable).placeRelative(0, 0) }
                    }
                }
            }
        }
    }

    fun addLazyItems(z: LazyListScope) {
        val n = items!!.size
        val sticky = true
        // Every item reports a null content type, and the null key argument leaves item keys to
        // the lazy list's defaults.
        val contentType = null
        when (kind) {
            // Kinds 9, 10 and 11 differ only in the first number passed to ListItemRenderer, and a
            // new renderer is built for each index.
            9 ->
                z.items(
                    n,
                    null,
                    { contentType },
                ) { index -> ListItemRenderer(1, items as List<Any?>)(index) }
            10 ->
                z.items(
                    n,
                    null,
                    { contentType },
                ) { index -> ListItemRenderer(2, items as List<Any?>)(index) }
            else ->
                z.items(
                    n,
                    null,
                    { contentType },
                ) { index -> ListItemRenderer(3, items as List<Any?>)(index) }
        }
    }
}

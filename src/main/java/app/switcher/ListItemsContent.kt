/*
 * A composable function object that draws one row entry per string in items, called with a
 * composer and a change mask. For each index it prepares two callbacks through the composer. One
 * is an e0_2 built from listState and the index. The other is an IndexedAction that forwards the
 * index to onItemClick. Each is rebuilt only when its inputs report a change. Both are combined
 * with contentPadding into the modifier of the entry's node, and UiHelpers.StyledText then draws
 * the string. The text uses the .a values of titles and subtitles at the same index.
 */
package app.switcher

import a0.e0_2
import a0.z0_2
import e1.u_2
import e2.s_2
import app.text3.d0_2
import l2.n_2
import m0.i2_2
import m0.o_2
import app.audio3.UiHelpers
import w0.x_2

// Content of the item row: one clickable box with a text per entry of [items].
class ListItemsContent(
    val items: List<String>,
    val contentPadding: z0_2,
    val onItemClick: (Int) -> Unit,
    val listState: x_2,
    val titles: List<u_2>,
    val subtitles: List<n_2>,
    val textStyle: s_2,
    val color: Long
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m0.k_2
        // Only bits 0, 1 and 3 of the mask are tested, so a mask of 2 (2 and 11 = 2) can take the
        // skip branch if impl.A() is true. A mask of 3 (3 and 11 = 3) always draws the entries.
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as o_2).A()) {
            (composer as o_2).O()
        } else {
            items.forEachIndexed { index, item ->
                val modifier = y0.i_2.b
                val impl = composer as o_2
                impl.T(1816529246)
                val indexChanged = impl.e(index)
                var positionCallback = impl.J()
                val empty = i6.b_2.K
                // A new e0_2 is made only when impl.e(index) is true or impl.J() returned the
                // i6.b_2.K marker. Otherwise the object from impl.J() is used as is.
                if (indexChanged || positionCallback == empty) {
                    positionCallback = e0_2(index, 4, listState)
                    impl.f0(positionCallback)
                }
                val onPositioned = positionCallback as (Any?) -> Any?
                impl.s(false)
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.ui.layout.a_2.l(modifier, onPositioned), contentPadding
                )
                impl.T(1816529435)
                val callback = onItemClick
                // The non-short-circuit `or` makes sure impl.e(index) runs even when
                // impl.i(callback) already returned true.
                val clickChanged = impl.i(callback) or impl.e(index)
                var clickValue = impl.J()
                if (clickChanged || clickValue == empty) {
                    // Mode 0 hands the index to onItemClick unchanged, so tapping the third entry
                    // calls onItemClick(2).
                    clickValue = IndexedAction(index, 0, callback)
                    impl.f0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.s(false)
                val clickableModifier = ez.d_2.Y1(paddedModifier, null, null, false, null, 0L, onClick, 31)
                val measurePolicy = d0_2.u(impl, 733328855, o6.a_2.V, false, impl, -1323940314)
                val compositeKeyHash = impl.P
                val localMap = impl.o()
                val constructor = t1.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(clickableModifier)
                if (impl.a !is m0.d_2) {
                    bz.c_2.d0()
                }
                impl.W()
                if (impl.O) {
                    impl.n(constructor)
                } else {
                    impl.i0()
                }
                ez.d_2.o2(impl, measurePolicy, t1.f_2.e)
                ez.d_2.o2(impl, localMap, t1.f_2.d)
                val setCompositeKeyHash = t1.f_2.f
                // On the impl.O path, or when impl.J() differs from impl.P, the key hash is passed
                // on through unnamed.a_2.q.
                if (impl.O || impl.J() != compositeKeyHash) {
                    unnamed.a_2.q(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.a_2.r(0, content, i2_2(impl), impl, 2058660585)
                // titles and subtitles are indexed with the entry's index, so either list being
                // shorter than items throws IndexOutOfBoundsException here.
                UiHelpers.StyledText(modifier, item, titles[index].a, subtitles[index].a, textStyle, color, impl, 6, 0)
                unnamed.a_2.y(impl, false, true, false, false)
            }
        }
        return Unit
    }
}

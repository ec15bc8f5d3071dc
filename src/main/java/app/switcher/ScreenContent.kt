/*
 * Draws the whole switcher from a composer and change mask. A SwitcherState and an x_2 instance
 * are created only when impl.J() returns the i6.b_2.K marker. The same state and x_2 go to
 * UiHelpers.SelectionIndicator and, through ListItemsContent, to the item entries, so indicator
 * and items share them. The state's colors and fontSizes lists supply each item's text values.
 * Last, a ScopedLaunchContinuation keyed on count is passed with count to j6.d_2.F.
 */
package app.switcher

import a0.z0_2
import e1.u_2
import e2.s_2
import app.text3.d0_2
import l2.n_2
import m0.i2_2
import m0.o_2
import app.audio3.UiHelpers
import w0.x_2
import y0.l_2

// Content of the switcher: a rounded background box holding the selection indicator and the items,
// plus an effect that animates the state whenever [count] changes.
class ScreenContent(
    val modifier: l_2,
    val containerColor: Long,
    val elevation: Float,
    val count: Int,
    val labels: List<String>,
    val primaryColor: Long,
    val secondaryColor: Long,
    val tertiaryColor: Long,
    val quaternaryColor: Long,
    val spacing: Float,
    val values: List<*>,
    val highlightColor: Long,
    val style: SwitcherStyle,
    val contentPadding: z0_2,
    val onItemClick: (Int) -> Unit,
    val textStyle: s_2
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m0.k_2
        // Same mask test as the item content: with a mask of 2 and impl.A() true, nothing below
        // runs.
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as o_2).A()) {
            (composer as o_2).O()
        } else {
            val impl = composer as o_2
            impl.T(-1373950463)
            val empty = i6.b_2.K
            var stateValue = impl.J()
            if (stateValue == empty) {
                // The only check is for the marker, so later changes to labels, count or the four
                // colours do not rebuild this state.
                stateValue = SwitcherState(labels, count, primaryColor, secondaryColor, tertiaryColor, quaternaryColor)
                impl.f0(stateValue)
            }
            val state = stateValue as SwitcherState
            var positionsValue = u.h_2.f(impl, false, -1373950073)
            if (positionsValue == empty) {
                positionsValue = x_2()
                impl.f0(positionsValue)
            }
            val positions = positionsValue as x_2
            impl.s(false)
            @Suppress("UNCHECKED_CAST")
            val colors = state.colors.value as List<u_2>
            @Suppress("UNCHECKED_CAST")
            val fontSizes = state.fontSizes.value as List<n_2>
            val shape = g0.h_2.a(elevation)
            // The background uses containerColor with a shape built from elevation, and is wrapped
            // by a_2.z with argument 1.
            val boxModifier = androidx.compose.foundation.layout.a_2.z(
                androidx.compose.foundation.a_2.d(modifier, containerColor, shape), 1
            )
            val measurePolicy = d0_2.u(impl, 733328855, o6.a_2.V, false, impl, -1323940314)
            val compositeKeyHash = impl.P
            val localMap = impl.o()
            val constructor = t1.f_2.b
            val content = androidx.compose.ui.layout.a_2.i(boxModifier)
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
            if (impl.O || impl.J() != compositeKeyHash) {
                unnamed.a_2.q(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.a_2.r(0, content, i2_2(impl), impl, 2058660585)
            // The indicator takes the shared x_2 and state together with spacing, elevation,
            // values, highlightColor and style.
            UiHelpers.SelectionIndicator(
                androidx.compose.foundation.layout.b_2.a, y0.i_2.b, positions, state, spacing, elevation, values,
                highlightColor, style, impl, 2100662, 0
            )
            // labels become the drawn items, and secondaryColor is passed as the text colour
            // argument of every entry.
            UiHelpers.ItemsLayout(
                style,
                h40.g0_2.d0(
                    impl, -228514012,
                    ListItemsContent(labels, contentPadding, onItemClick, positions, colors, fontSizes, textStyle, secondaryColor)
                ),
                impl,
                48
            )
            impl.s(false)
            impl.s(true)
            impl.s(false)
            impl.s(false)
            val selected = count
            impl.T(-1373947904)
            val selectedChanged = impl.e(selected)
            var effectValue = impl.J()
            // The effect object is replaced when impl.e(count) is true. For example, count
            // changing from 1 to 2 yields ScopedLaunchContinuation(state, 2), which animates
            // towards index 2.
            if (selectedChanged || effectValue == empty) {
                effectValue = ScopedLaunchContinuation(state, selected, null)
                impl.f0(effectValue)
            }
            val effect = effectValue as (Any?, Any?) -> Any?
            impl.s(false)
            j6.d_2.F(selected, effect, impl)
        }
        return Unit
    }
}

/*
 * When invoked, it repeats the stored UiHelpers.Switcher call with the composer it is given, which
 * must be an m0.k_2. changedFlags is ORed with 1 before going through k6.j_2.Q, so 6 becomes 7.
 * changedFlags1 goes through Q unchanged, and defaultFlags is passed as is.
 */
package app.switcher

import a0.z0_2
import e2.s_2
import app.audio3.UiHelpers
import y0.l_2

// Calls UiHelpers.Switcher again with the captured arguments and change flags.
class ScreenContentWrapper(
    val modifier: l_2,
    val items: List<String>,
    val count: Int,
    val state: SwitcherStyle,
    val spacing: Float,
    val primaryColor: Long,
    val labels: List<String>,
    val elevation: Float,
    val secondaryColor: Long,
    val tertiaryColor: Long,
    val quaternaryColor: Long,
    val highlightColor: Long,
    val containerColor: Long,
    val textStyle: s_2,
    val contentPadding: z0_2,
    val onItemClick: (Int) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Argument order must match the Switcher parameters exactly. Here the style object sits in
        // the fourth position and labels sit after primaryColor.
        UiHelpers.Switcher(
            modifier, items, count, state, spacing, primaryColor, labels, elevation, secondaryColor, tertiaryColor,
            quaternaryColor, highlightColor, containerColor, textStyle, contentPadding, onItemClick,
            composer as m0.k_2, k6.j_2.Q(changedFlags or 1), k6.j_2.Q(changedFlags1), defaultFlags
        )
        return Unit
    }
}

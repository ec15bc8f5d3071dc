/*
 * Only maxLines is ORed with 1 and passed through k6.j_2.Q in the flags position, so 4 becomes 5.
 * flags itself is passed unchanged.
 */
package app.switcher

import e2.s_2
import app.audio3.UiHelpers
import y0.l_2

// Calls UiHelpers.StyledText again with the captured arguments and change flags.
class TextContentWrapper(
    val modifier: l_2,
    val text: String,
    val color: Long,
    val secondaryColor: Long,
    val textStyle: s_2,
    val padding: Long,
    val maxLines: Int,
    val flags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        UiHelpers.StyledText(
            modifier, text, color, secondaryColor, textStyle, padding, composer as m0.k_2,
            k6.j_2.Q(maxLines or 1), flags
        )
        return Unit
    }
}

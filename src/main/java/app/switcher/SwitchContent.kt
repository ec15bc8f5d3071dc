/*
 * Captures every argument that MultiSelector needs, so that invoking this object from composable
 * code makes the call later. Because the object holds its own state, it can be passed around where
 * a composable content function is expected.
 */
package app.switcher

import a0.t
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import w0.x_2
import y0.l_2

/**
 * Calls [MultiSelector] with the captured arguments.
 */
class SwitchContent(
    private val scope: t,
    private val modifier: l_2,
    private val style: x_2,
    private val switchState: MultiSelectorState,
    private val padding: Dp,
    private val contentPadding: Dp,
    private val shadowColors: List<Color>,
    private val selectorColor: Color,
    private val shadowGradientDirection: GradientDirection,
) {
  @Composable
  operator fun invoke() {
    // Arguments are forwarded positionally, so their order must match MultiSelector's parameter
    // order.
    MultiSelector(
        scope,
        modifier,
        style,
        switchState,
        padding,
        contentPadding,
        shadowColors,
        selectorColor,
        shadowGradientDirection,
    )
  }
}

/*
 * Composable callable that draws a toggle bound to a float state and click callback, using the
 * scene toggle for variant 0 and the common toggle otherwise.
 */
package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import app.ui.common.ToggleButton

class RenderWithCallbackLambda(
    private val modifier: Modifier,
    private val state: MutableFloatState,
    private val onClick: () -> Unit,
    private val variant: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both branches get the same modifier, state and callback.
        when (variant) {
            0 -> SceneToggleButton(modifier, state, onClick)
            else -> ToggleButton(modifier, state, onClick)
        }
    }
}

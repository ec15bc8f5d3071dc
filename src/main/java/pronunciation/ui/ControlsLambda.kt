/*
 * Chooses controls by variant: 0 shows ModeToggleControls and any other shows ActionControls, both
 * sharing the modifier and state.
 */
package pronunciation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ControlsLambda(
    private val variant: Int,
    private val modifier: Modifier,
    private val state: PronunciationState,
) {
    @Composable
    fun renderControls() {
        when (variant) {
            0 -> ModeToggleControls(modifier, state)
            else -> ActionControls(modifier, state)
        }
    }
}

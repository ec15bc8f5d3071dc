/*
 * Restart lambda that recomposes AppHelpers.VideoSeekBar with the captured states, duration,
 * modifier and callback. It passes changed with its lowest bit set through
 * ComposeUtils.updateChangedFlags and ignores params.
 */
package ui.controls2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.storage.AppHelpers
import composeutils.ComposeUtils

class ProgressControlLambda(
    private val valueState: MutableState<Float>,
    private val duration: Long,
    private val progressState: MutableState<Float>,
    private val options: Modifier,
    private val onValueChange: (Long) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, params: Int) {
        AppHelpers.VideoSeekBar(
            valueState, duration, progressState, options, onValueChange, composer,
            ComposeUtils.updateChangedFlags(changed or 1)
        )
    }
}

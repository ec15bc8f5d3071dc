/*
 * Shared state for one pulse: an animated size starting at 0, the current click-feedback sheet,
 * and a playing flag that selects the base size.
 */
package app.media3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.feedback.ClickFeedbackState

class PulseState(
    val key: String,
) {
    val size: Animatable<Float, AnimationVector1D> = Animatable(0f)
    /**
     * A null value means no sheet, and the collector uses null as the cue to restore the base
     * size.
     */
    val sheet: MutableState<ClickFeedbackState?> = mutableStateOf(null)
    val playing: MutableState<Boolean> = mutableStateOf(false)
}

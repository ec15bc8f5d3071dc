/*
 * Reacts to changes of the click-feedback sheet by animating a PulseState's size and a second size
 * animatable. When a sheet appears, size animates to the sheet's anchorX over 150 ms. After a
 * further 150 ms, the second animatable snaps to 0 if the current sheet is anchored. When the
 * sheet clears, the second animatable snaps to 1 at once. Size then animates back to a base of 40
 * or 50 px in dp, chosen by playing. The animations run in launched coroutines, so emit returns
 * without waiting for them.
 */
package app.media3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import app.feedback.ClickFeedbackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PulseCollector(
    private val sizeAnimatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val state: PulseState,
    private val density: Density,
) : FlowCollector<ClickFeedbackState?> {

    override suspend fun emit(value: ClickFeedbackState?) =
        handleSheet(value)

    private suspend fun handleSheet(sheet: ClickFeedbackState?) {
        if (sheet != null) {
            scope.launch {
                state.size.animateTo(
                    targetValue = sheet.anchorX,
                    animationSpec = tween(durationMillis = 150, easing = LinearEasing),
                )
                delay(timeMillis = 150.toLong())
                // This reads the current state rather than the emitted sheet. A sheet that was
                // replaced or cleared during the delay therefore decides the outcome.
                if (state.sheet.value?.isAnchored == true) {
                    sizeAnimatable.snapTo(targetValue = 0.0f)
                }
            }
        } else {
            sizeAnimatable.snapTo(targetValue = 1.0f)
            scope.launch {
                // The Int is taken as pixels and converted to dp. For example, at density 2 this
                // gives 20 while playing and 25 otherwise.
                val baseSize: Float = if (state.playing.value) with(density) { 40.toDp().value } else with(density) { 50.toDp().value }
                state.size.animateTo(
                    targetValue = baseSize,
                    animationSpec = tween(durationMillis = 150, easing = LinearEasing),
                )
            }
        }
    }
}

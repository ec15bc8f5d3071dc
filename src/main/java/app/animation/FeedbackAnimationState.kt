package app.animation

import androidx.compose.runtime.mutableStateOf
import app.audio3.UiHelpers

class FeedbackAnimationState(
    val expectedResult: String,
    val label: String?
) {
    var startOffset = 0f
    val pendingValue = mutableStateOf<Float?>(null)
    /**
     * Created from startOffset while it is still 0, so it starts at 0.
     */
    val offsetAnimatable = UiHelpers.createAnimatedValue(startOffset)
    val isAnimating  = mutableStateOf(false)
}

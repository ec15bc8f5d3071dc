/*
 * Mutable state shared by the feedback animation helpers; the offset animatable starts at 0 and
 * does not follow later startOffset writes.
 */
package app.animation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.Animatable

class FeedbackAnimationState(
    val expectedResult: String,
    val label: String?
) {
    var startOffset = 0f
    val pendingValue = mutableStateOf<Float?>(null)
    val offsetAnimatable = Animatable(startOffset)
    val isAnimating  = mutableStateOf(false)
}

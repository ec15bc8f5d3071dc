/*
 * Animates the hint offset from its present value to currentOffset over one second.
 */
package wordhint

import androidx.compose.animation.core.tween

suspend fun animateOffsetToTargetCoroutine(hintState: WordHintState) {
    hintState.offsetAnimatable.animateTo(
        hintState.currentOffset,
        tween(durationMillis = 1000)
    )
}

/*
 * Animates the hint offset to the given value with a 100-millisecond tween.
 */
package wordhint

import androidx.compose.animation.core.tween

suspend fun animateLastOffsetCoroutine(hintState: WordHintState, offset: Float) {
    hintState.offsetAnimatable.animateTo(
        offset,
        tween(durationMillis = 100)
    )
}

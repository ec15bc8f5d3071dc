/*
 * Animates the hint state's offset to the given value over 100 milliseconds.
 */
package wordhint

import androidx.compose.animation.core.tween

suspend fun animateCurrentOffsetCoroutine(hintState: WordHintState, offset: Float) {
    hintState.offsetAnimatable.animateTo(
        offset,
        tween(durationMillis = 100)
    )
}

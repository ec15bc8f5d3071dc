package wordhint

import androidx.compose.animation.core.tween

/**
 * Moves to the last offset, then animates to the current offset over one second.
 */
suspend fun animateOffsetToCurrentCoroutine(hintState: WordHintState) {
    // The first call uses the default spec and suspends until finished, so the tween starts at
    // lastOffset.
    hintState.offsetAnimatable.animateTo(hintState.lastOffset)
    hintState.offsetAnimatable.animateTo(
        hintState.currentOffset,
        tween(durationMillis = 1000)
    )
}

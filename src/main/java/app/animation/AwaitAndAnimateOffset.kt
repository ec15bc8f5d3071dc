/*
 * Jumps the shared offset, with no animation, to the start offset plus 4 dp, times 0.8 while the
 * animating flag is true.
 */
package app.animation

import androidx.compose.ui.unit.dp

suspend fun AwaitAndAnimateOffset(
    state: FeedbackAnimationState,
    scope: androidx.compose.ui.unit.Density
) {
    state.offsetAnimatable.snapTo(
        if (state.isAnimating.value) {
            (state.startOffset + with(scope) { 4.dp.toPx() }) * 0.8f
        } else {
            state.startOffset + with(scope) { 4.dp.toPx() }
        }
    )
}

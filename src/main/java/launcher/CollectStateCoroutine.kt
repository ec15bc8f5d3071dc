/*
 * Watches the view model's animation state and fades the container value to 0 over 500 ms once it
 * becomes STALE.
 */
package launcher

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import app.player.BubbleState as DialogueFrameAnimationState
import dialogue3.DialogueFrameViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectStateCoroutine(viewModel: DialogueFrameViewModel, containerAlpha: Animatable<Float, AnimationVector1D>) {
    // The fade runs inside collect, so later state changes are handled only after it ends; other
    // states leave the value alone.
    snapshotFlow { viewModel.animationState.value }.distinctUntilChanged().collect { state ->
        if (state == DialogueFrameAnimationState.STALE) {
            containerAlpha.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500, delayMillis = 0))
        }
    }
}

/*
 * Holds the loading screen's fade-out until progress reaches the point CollectProgressCoroutine
 * accepts, then animates the shared Animatable down to zero.
 */
package scene.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadingAnimationCoroutine(
    private val viewModel: AppLoadingScreenViewModel,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    /**
     * Suspends at first until collectProgress returns true for a distinct progress value.
     */
    suspend fun run() {
        // Waits for a matching progress state before fading out
        val progressFlow = snapshotFlow { viewModel.progressState.value }.distinctUntilChanged()
        val progressCheck = CollectProgressCoroutine()
        // Repeated identical values are dropped before the check, so each value is tested once.
        progressFlow.first { progressCheck.collectProgress(it) }

        // Fades from the current value to 0 over 500 ms.
        animatable.animateTo(
            0f,
            tween(durationMillis = 500)
        )
    }
}

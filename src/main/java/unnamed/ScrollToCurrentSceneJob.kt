/*
 * Waits for the pager's first page value, then scrolls to the last unlocked scene if the current
 * one is locked and the view model is not initialized.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState as ScenePagerState
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlinx.coroutines.flow.first
import onboarding.IntroductionState

suspend fun scrollToCurrentSceneJob(listState: ScenePagerState, viewModel: SceneScreenViewModel) {
    val activeScene = snapshotFlow { listState.currentPage }
    activeScene.first()
    val scenes: List<IntroductionState> = viewModel.items
    // An out-of-range page, as with empty items, skips everything, including the reset of
    // initialized.
    scenes.getOrNull(listState.currentPage)?.let { info: IntroductionState ->
        if (info.isLocked() && !viewModel.initialized) {
            // Move to the last scene that is available
            val n = scenes.lastOrNull { !it.isLocked() }?.let { scenes.indexOf(it) }
            n?.let { listState.scrollToPage(it, 0f) }
        }
        viewModel.initialized = false
    }
}

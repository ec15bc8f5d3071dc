/*
 * Wraps a resubmission of a practice completion as a no-argument callback. The constructor
 * captures the view model, scenario, frames, count and callback, and invoking it launches
 * fetchSceneResult again with those same values.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Variant 0 retries the practice request; variant 1 launches a DeferredSceneBlock and then reports the index.
class DeferredSceneAction : Function0<Unit> {

    private val variant: Int
    /**
     * Held as Any and cast back to SceneDisplayViewModel in perform; the only constructor always
     * stores a view model here.
     */
    private val target: Any
    private val second: Any?
    private val third: Any?
    private val index: Int
    private val callback: Function1<Any?, Unit>?

    // The launch form (variant 1) stands in DeferredSceneActionListScroll.kt until its DeferredSceneBlock exists.

    constructor(viewModel: SceneDisplayViewModel, sceneInfo: PracticePartScenario, completedFrames: List<Any?>, practiceCount: Int, callback: Function1<Any?, Unit>?) {
        this.variant = 0
        this.target = viewModel
        this.callback = callback
        this.index = practiceCount
        this.second = sceneInfo
        this.third = completedFrames
    }

    private fun perform() {
        // The work runs in viewModelScope, so invoke returns at once; a null callback is replaced
        // by a no-op lambda before reaching fetchSceneResult.
        if (this.variant == 0) {
            (this.target as SceneDisplayViewModel).let { vm -> vm.viewModelScope.launch { vm.fetchSceneResult(this@DeferredSceneAction.second as PracticePartScenario, this@DeferredSceneAction.third as List<Any?>, this@DeferredSceneAction.index, this@DeferredSceneAction.callback ?: {}) } }
            return
        }
    }

    override fun invoke() {
        perform()
    }
}

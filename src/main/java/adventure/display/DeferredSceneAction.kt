package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import gamedescription.DeferredSceneBlock

// Variant 0 retries the practice request; variant 1 launches a DeferredSceneBlock and then reports the index.
class DeferredSceneAction : Function0<Unit> {

    /**
     * Records which constructor ran: 0 for the practice retry and 1 for the launch. perform casts
     * target, second and third according to this value.
     */
    private val variant: Int
    private val target: Any
    private val second: Any?
    private val third: Any?
    private val index: Int
    private val callback: Function1<Any?, Unit>?

    constructor(scope: CoroutineScope, callback: Function1<Any?, Unit>?, index: Int, ref: kotlin.jvm.internal.b0_2, listState: e0.f0_2) {
        this.variant = 1
        this.target = scope
        this.callback = callback
        this.index = index
        this.second = ref
        this.third = listState
    }

    /**
     * Retry form. index holds the practice count that is handed back to startPracticeAttempt.
     */
    constructor(viewModel: SceneDisplayViewModel, sceneInfo: PracticePartScenario, completedFrames: List<Any?>, practiceCount: Int, callback: Function1<Any?, Unit>?) {
        this.variant = 0
        this.target = viewModel
        this.callback = callback
        this.index = practiceCount
        this.second = sceneInfo
        this.third = completedFrames
    }

    /**
     * The casts must match the constructor that set variant. A mismatch throws ClassCastException.
     */
    private fun perform() {
        if (this.variant == 0) {
            (this.target as SceneDisplayViewModel).startPracticeAttempt(this.second as PracticePartScenario, this.third as List<Any?>, this.index, this.callback)
            return
        }
        // The callback receives the index right after launch, without waiting for the launched
        // block to finish.
        val scope = this.target as CoroutineScope
        scope.launch(block = DeferredSceneBlock(this.second as kotlin.jvm.internal.b0_2, this.index, this.callback, this.third as e0.f0_2))
        val listener = this.callback
        if (listener != null) {
            listener(this.index)
        }
    }

    override fun invoke() {
        perform()
    }
}

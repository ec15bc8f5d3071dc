/*
 * Waits briefly, then starts a flow-collecting job and a scale animation as two concurrent
 * children of the receiver scope, so both end when that scope ends.
 */
package quiz.result

import app.ui.actions.SpeechEngine
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedAnimationCoroutine(
    private val scope: SpeechEngine,
    private val state: QuizResultState,
    private val coroutineScope: State<Float>,
    private val padding: Float
) {
    suspend fun run(receiver: CoroutineScope) {
        val animationScope = receiver

        // If the calling coroutine is cancelled during this 250 ms wait, neither job is launched.
        delay(250L)

        // collect state changes
        animationScope.launch { ResultFlowCoroutine(scope, state, coroutineScope).run(this) }

        // animate by twice the padding
        animationScope.launch { ScaleAnimationCoroutine(scope, padding).run(this) }
    }
}

/*
 * Builds a flow with snapshotFlow over a PageIndexSupplier, adapts it with collectAsPage, and
 * hands every emission to a ResultPreviewAction bound to state and value. run suspends until
 * collection ends or is cancelled.
 */
package quiz.result

import app.ui.actions.SpeechEngine
import app.lazy.pager.PageIndexSupplier
import app.refresh.collectAsPage
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class ResultFlowCoroutine(
    private val scope: SpeechEngine,
    private val state: QuizResultState,
    private val value: State<Float>
) {
    suspend fun run(receiver: CoroutineScope) {
        val flow = snapshotFlow(PageIndexSupplier(scope, 4)).collectAsPage()
        val action = ResultPreviewAction(state, 10, value)
        flow.collect(action)
    }
}

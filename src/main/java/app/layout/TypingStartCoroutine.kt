/*
 * Starts automatic typing: a snapshot flow over DispatchLambda emits booleans, repeats are
 * dropped, and a TypingCollector types the word queue whenever true arrives.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.lambda.DispatchLambda
import kotlinx.coroutines.flow.distinctUntilChanged

class TypingStartCoroutine(
    private val state: TypingState,
    private val scroll: LazyListState,
    private val charIndex: Int,
    private val speed: Float
) {
    suspend fun run() {
        val flow = snapshotFlow(DispatchLambda(state, 16)).distinctUntilChanged()
        val collector = TypingCollector(state, scroll, charIndex, speed)
        // Values are handled one at a time, so a new one waits until the typing loop finishes.
        flow.collect(collector)
    }

}

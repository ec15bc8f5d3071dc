/*
 * Watches a float state through snapshotFlow, shares the resulting flow and hands each value to a
 * DispatcherCollector built around the symbol animatable.
 */
package quizscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import app.screen.DispatcherCollector
import app.util.AppUtils

class QuizStateCollector(
  private val listState: MutableFloatState,
  private val symbolProgress: Animatable<*, *>
) {
  suspend fun collectState() {
    val snapshotFlow = snapshotFlow { listState.floatValue }
    val result = AppUtils.toSharedFlow(snapshotFlow)
    result.collect(DispatcherCollector(symbolProgress, 8))
  }

}

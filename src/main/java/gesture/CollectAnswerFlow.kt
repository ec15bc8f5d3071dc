/*
 * Collects every AnswerResult through one AnswerFlowCollector built from the given scope and
 * animatables. It suspends until the flow completes, and each value's snaps finish before the next
 * value is collected.
 */
package gesture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun Flow<AnswerResult>.collectAnswerFlow(
    scope: CoroutineScope,
    viewModel: WordSearchViewModel,
    correctAnimatable: Animatable<Float, AnimationVector1D>,
    wrongAnimatable: Animatable<Float, AnimationVector1D>
) {
    this.collect(AnswerFlowCollector(scope, correctAnimatable, wrongAnimatable))
}

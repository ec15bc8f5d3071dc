/*
 * Drives an Animatable from the dialogue's visibility flag until collection stops.
 */
package scene.dialogue

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

suspend fun collectStateCoroutine(scope: CoroutineScope, state: DialogueState, animatable: Animatable<Float, AnimationVector1D>) {
    // StateReaderLambda type 2 takes the else branch, so the flow emits isVisible.value each time
    // it changes.
    val visibility = support.AppUtils.wrapFlow(snapshotFlow(StateReaderLambda(state, 2)))
    val collector = collectors.AnimationCollector(scope, animatable, 3)
    visibility.collect(collector)
}

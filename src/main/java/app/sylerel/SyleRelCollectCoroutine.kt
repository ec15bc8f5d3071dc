/*
 * Drives the four section animations from the view model's animation state. snapshotFlow rereads
 * animationState.value through SyleRelActionLambda index 2, distinctUntilChanged drops repeats,
 * and each new state goes to SyleRelStateCollector. The collect call suspends until the calling
 * coroutine is cancelled.
 */
package app.sylerel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.theory2.BaseTheoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectSyleRelStates(
    scope: CoroutineScope,
    viewModel: SyleRelViewModel,
    titleAnim: Animatable<Float, AnimationVector1D>,
    subtitleAnim: Animatable<Float, AnimationVector1D>,
    bodyAnim: Animatable<Float, AnimationVector1D>,
    footerAnim: Animatable<Float, AnimationVector1D>,
) {
    // The cast is unchecked, so this relies on animationState holding BaseTheoryState values.
    @Suppress("UNCHECKED_CAST")
    val indexStateFlow: Flow<BaseTheoryState> =
        snapshotFlow(SyleRelActionLambda(viewModel, 2) as () -> BaseTheoryState).distinctUntilChanged()

    indexStateFlow.collect(SyleRelStateCollector(titleAnim, subtitleAnim, bodyAnim, footerAnim, scope))
}

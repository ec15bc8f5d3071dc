/*
 * Watches a snapshot value derived from RewardState and passes each distinct change to
 * RewardVisibilityCollector, which animates controller.
 */
package app.reward3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshotFlow
import app.rewardstate.RewardStateSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects reward state changes into a [RewardVisibilityCollector].
 */
class RewardCollectionJob(
    private val state: RewardState,
    private val controller: Animatable<Float, *>
) {

    suspend fun run(scope: CoroutineScope) {
        val flow = snapshotFlow(RewardStateSelector(state, 2)).distinctUntilChanged()
        val collector = RewardVisibilityCollector(controller)
        // collect suspends until the calling coroutine is cancelled, because snapshotFlow does not
        // complete on its own; scope is not used.
        flow.collect(collector)
    }
}

/*
 * Combines scene visibility with the player's current track through HomeStateCombiner, after
 * passing each through k40.n_2. Every combined value then goes to HomeStateCollector along with
 * ref.
 */
package app.home.tasks

import collectors.HomeStateCollector
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

suspend fun combinedFlowCollectTask(model: HomeScreenViewModel, ref: kotlin.jvm.internal.b0_2) {
    val scene = k40.n_2(model.sceneVisibility.observe())
    val track = k40.n_2(model.musicController.player.currentTrack.asStateFlow())
    combine(scene, track, HomeStateCombiner(0, null)).collect(HomeStateCollector(ref, 6, model))
}

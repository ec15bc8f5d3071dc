package app.config2

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.j3_2
import animation.f0_2
import app.scene.state.k_2
import kotlinx.coroutines.CoroutineScope
import m0.c1_2
import w6.k0_2

internal class PaywallStateCollector(
    private val state: c1_2,
    private val target: f0_2,
) {
    // Observes the snapshot state and forwards every emission to the target.
    suspend fun collect(scope: CoroutineScope) {
        // snapshotFlow skips results equal to the previous one, and this call suspends for as long
        // as collection lasts.
        k0_2.L(snapshotFlow(k_2(8, state))).collect(j3_2(target, 11))
    }
}

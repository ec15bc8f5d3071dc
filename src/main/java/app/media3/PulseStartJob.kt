/*
 * Connects a PulseState's sheet to a PulseCollector so that each change of sheet drives the pulse
 * animations.
 */
package app.media3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

private class PulseStartJob(
    private val state: PulseState,
    private val sizeAnimatable: Animatable<Float, AnimationVector1D>,
    private val density: Density,
) {
    /**
     * Collects the sheet flow and delegates emissions to PulseCollector.
     */
    suspend fun start(scope: CoroutineScope) {
        val collector = PulseCollector(sizeAnimatable, scope, state, density)
        // distinctUntilChanged drops equal consecutive sheets, so the collector sees only real
        // transitions. snapshotFlow never completes, so this call suspends until the calling
        // coroutine is cancelled.
        snapshotFlow { state.sheet.value }
            .distinctUntilChanged()
            .collect(collector)
    }
}

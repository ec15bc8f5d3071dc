/*
 * Watches a Boolean Compose state through a snapshot flow and hands each changed value to a
 * PulseCollector, so the shared animatable pulses whenever the value turns false.
 */
package app.coroutines2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.scene.state.StateReader
import kotlinx.coroutines.flow.distinctUntilChanged

class PulseStartCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val source: State<Boolean>
) {
    suspend fun run() {
        val flow = snapshotFlow(StateReader(2, source)).distinctUntilChanged()
        val collector = PulseCollector(animatable)
        // Consecutive equal values are dropped first, so a repeated false pulses only once.
        flow.collect { collector.emit(it as Boolean) }
    }

}

/*
 * Sets a PulseState's size at once, without animation, to the same playing-dependent base that
 * PulseCollector animates back to.
 */
package app.media3

import androidx.compose.ui.unit.Density

internal class PulseSizeLauncher(
    private val state: PulseState,
    private val density: Density,
) {
    suspend fun run() {
        val baseSize: Float = if (state.playing.value) with(density) { 40.toDp().value } else with(density) { 50.toDp().value }
        state.size.snapTo(targetValue = baseSize)
    }
}

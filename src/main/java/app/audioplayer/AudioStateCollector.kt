/*
 * Mirrors the player's position into another state: snapshotFlow re-reads position after each
 * snapshot change, and distinctUntilChanged writes positionState only when the value differs.
 */
package app.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AudioStateCollector(
    private val audioPlayer: AudioPlayer,
    private val positionState: MutableState<Int>
) {
    suspend operator fun invoke() {
        snapshotFlow {
            audioPlayer.position.value
        }.distinctUntilChanged().collect {
            positionState.value = it
        }
    }
}

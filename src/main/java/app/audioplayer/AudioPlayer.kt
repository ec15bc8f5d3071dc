/*
 * Keeps player state in Compose states and fills it from two flows. At construction it launches
 * one coroutine that copies each value sent on commands into position. It launches another that
 * copies each value from events into lastEvent.
 */
package app.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.audiocontrols.SuspendControls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AudioPlayer(
    val audioFilePath: String,
    val events: SharedFlow<Int>
) {
    /**
     * SupervisorJob keeps one collector's failure from cancelling the other, and Main.immediate
     * runs the state writes on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * One extra buffer slot lets a sender emit one command without suspending while the collector
     * is still handling the previous one.
     */
    val commands: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1)
    val lastEvent: MutableState<Int> = mutableStateOf(0)
    val position: MutableState<Int> = mutableStateOf(0)

    private val mode: MutableState<PlaybackMode> = mutableStateOf(PlaybackMode.AUDIO)

    val controls: SuspendControls = SuspendControls(
        commands,
        position
    )

    /**
     * Runs after the property initializers, so commands, lastEvent and position already exist when
     * the collectors start reading and writing them.
     */
    init {
        scope.launch {
            AudioStopCollector(audioPlayer = this@AudioPlayer).invoke()
        }
        scope.launch {
            AudioStartCollector(audioPlayer = this@AudioPlayer).invoke()
        }
    }
}

package app.audiocontrols

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Controls of an audio player: [commands] carries each requested position to the player, and
 * [position] holds the position the player is at.
 */
class SuspendControls(
    val commands: MutableSharedFlow<Int>,
    val position: MutableState<Int>,
)

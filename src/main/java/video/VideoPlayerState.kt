package video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * State holder for the video player, holding the pending player command and the event flow.
 *
 * @property events The flow that receives player events.
 */
class VideoPlayerState(
    private val videoUri: String,
    val events: MutableSharedFlow<Any>,
) {
    /** The video file URI. */
    val uri: String
        get() = videoUri

    /** The command the player view applies next; starts as [Idle]. */
    val state: MutableState<PlayerCommand> = mutableStateOf(Idle)
}

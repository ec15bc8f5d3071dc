package player

import androidx.compose.runtime.MutableState
import app.media.player.PlayerState

/**
 * A frame that plays its own audio: the player follows [volumeState] and reports the end of
 * playback or an error back.
 */
interface MediaPlayerListener {
    val volumeState: MutableState<PlayerState>

    fun onAudioEnded()

    fun onPlayError(errorMessage: String)
}

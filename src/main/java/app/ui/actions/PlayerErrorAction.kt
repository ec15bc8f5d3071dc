package app.ui.actions

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.media.player.NotPlaying
import app.media.player.PlayerState
import app.media.player.Running
import app.storage.AppHelpers

/**
 * The media player's error callback for one [Running] value (PlaybackCollector): hands the message to the state's
 * onErrorAction, then resets the player and marks nothing playing, as the completion callback (PlayerStartAction)
 * does; the player is released only when isLooping.
 */
class PlayerErrorAction(
    private val playingState: Running,
    private val player: MediaPlayer,
    private val playerState: MutableState<PlayerState>,
    private val isLooping: Boolean,
) : (String) -> Unit {
    override fun invoke(message: String) {
        playingState.onErrorAction?.invoke(message)
        AppHelpers.resetPlayer(player)
        playerState.value = NotPlaying
        if (isLooping) {
            AppHelpers.releasePlayer(player)
        }
    }
}

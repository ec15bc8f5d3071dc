/*
 * Completion callback that runs the Running state's onFinishedAction, resets the player and sets
 * the shared state to NotPlaying. When isLooping is true it also releases the player; a
 * non-Running state makes the cast throw.
 */
package app.media.player

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.storage.AppHelpers

class PlayerStartAction(
    private val state: PlayerState,
    private val player: MediaPlayer,
    private val playerState: MutableState<PlayerState>,
    private val isLooping: Boolean
) :
    ()->Unit {
    override fun invoke() {
        (state as Running).onFinishedAction?.invoke()
        AppHelpers.resetPlayer(player)
        playerState.value = NotPlaying
        if(isLooping){
            AppHelpers.releasePlayer(player)
        }
    }
}

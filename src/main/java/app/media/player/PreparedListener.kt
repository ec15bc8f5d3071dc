/*
 * When preparation finishes, stores the player and the shared pause flag as the current
 * PreparedPlayer on whichever state playerState holds at that moment. PlayerState's play, pause
 * and stop then act on that player.
 */
package app.media.player

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class PreparedListener(
    private val playerState: MutableState<PlayerState>,
    private val autoStart: Boolean,
    private val player: MediaPlayer,
    private val looping: Boolean,
    private val isPaused: Ref.BooleanRef
) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        playerState.value.current = PreparedPlayer(
            isPaused = isPaused,
            player = mp
        )
        if (autoStart) {
            try {
                player.start()
            } catch (_: Exception) {
            }

        }
        // Looping is set after the optional start, and because start failures are swallowed,
        // looping is still applied when start throws.
        if (looping) {
            player.isLooping = true
        }
    }
}

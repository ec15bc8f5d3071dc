/*
 * Every 100 ms, writes the MediaPlayer's current position into the owner's position until its
 * coroutine is cancelled.
 */
package app.audioplayer

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class PlayerPositionPoller(
    private val mediaPlayerState: MutableState<MediaPlayer?>,
    private val owner: AudioPlayer
) {
    suspend operator fun invoke() {
        // The player is read once here; if none is set the poller returns at once.
        val mediaPlayerLocal = mediaPlayerState.value ?: return
        while (true) {
            delay(100)
            owner.position.value = mediaPlayerLocal.currentPosition
        }
    }
}

/*
 * Collects a snapshot flow built by StateReader over playerState and hands each value to a kind-0
 * PlaybackCollector, which reconfigures the player. isLooping is passed on as the collector's
 * shouldStart flag, and the function must run inside a coroutine.
 */
package app.media.player

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.scene.state.StateReader
import androidx.compose.runtime.snapshotFlow
import utils.AppUtils

suspend fun prepareCoroutine(
    playerState: MutableState<PlayerState>,
    player: MediaPlayer,
    context: Context,
    isLooping: Boolean
) {
    with(playerState) {
        AppUtils.toFlow(snapshotFlow(StateReader(1, this))).collect(
            PlaybackCollector(
                player = player,
                context = context,
                playerState = playerState,
                shouldStart = isLooping,
                0
            )
        )
    }
}

/*
 * A composable that passes the shared player state and playback flags straight to
 * AppHelpers.VideoPlayerHost and adds no state of its own.
 */
package app.media.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.storage.AppHelpers

@Composable
internal fun PlayerComposable(
    playerState: MutableState<PlayerState>,
    autoStart: Boolean,
    looping: Boolean,
    showControls: Boolean,
    isPaused: Boolean
) {
    AppHelpers.VideoPlayerHost(playerState, autoStart, looping, showControls, isPaused)
}

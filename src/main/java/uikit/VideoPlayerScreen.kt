package uikit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.player.ui.ControlAction
import app.player.ui.PlayerState
import video.PlayerControlAction
import video.PlayerStateHandler
import video.PlayerViewEffect
import video.PositionPoller
import video.VideoPlayerView

/**
 * The video player of the foreground's video sheet (ComposableSlot kind 19): the player view over the state's file,
 * built and released as PlayerViewEffect says, taking the pending command (PlayerStateHandler) and reporting its
 * duration, position and end to the state; under it the controls the state's collector takes (rewind, play/pause,
 * forward, and the display-mode switch).
 */
@Composable
fun showViewModelScreen(modifier: Modifier, state: PlayerState) {
    val context = LocalContext.current
    val videoPlayer = state.videoPlayer
    val view = remember(videoPlayer) {
        val duration = PlayerStateHandler(videoPlayer, 1)
        VideoPlayerView(context, videoPlayer.uri, { duration(it) }, PlayerControlAction(videoPlayer, 0), PlayerControlAction(videoPlayer, 1))
    }
    DisposableEffect(view) { PlayerViewEffect(view, 1)(this) as DisposableEffectResult }
    LaunchedEffect(view) { PositionPoller(videoPlayer, view).run() }
    Column(modifier) {
        AndroidView({ PlayerViewEffect(view, 0)(it) as VideoPlayerView }, Modifier.fillMaxWidth().aspectRatio(16f / 9f), update = PlayerStateHandler(videoPlayer, 0))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            val controls = state.controls.scope
            control("\u23EA") { controls.tryEmit(ControlAction.REWIND) }
            control(if (state.isPlaying.value) "\u23F8" else "\u25B6") { controls.tryEmit(ControlAction.PLAY_PAUSE) }
            control("\u23E9") { controls.tryEmit(ControlAction.FORWARD) }
            control("\u26F6") { controls.tryEmit(ControlAction.CLOSE) }
        }
    }
}

@Composable
private fun control(symbol: String, onClick: () -> Unit) {
    Text(symbol, Modifier.clickable(onClick = onClick).padding(8.dp), color = Color.White)
}

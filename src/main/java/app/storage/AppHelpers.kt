package app.storage

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.media.player.PlayerState
import app.media.player.PreparedListener
import app.media.player.prepareCoroutine
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen.ScreenState
import dimens.scaledDp
import gesture.OnItemClick

/** Helpers for the media players, the request header builder and the word-search board's cells. */
object AppHelpers {
    /**
     * One letter of the word-search board in its colour, framed while it is selected; a tap sends
     * the cell to the board's events (WordSearchViewModel.onEvent).
     */
    @Composable
    fun GridCell(cell: ScreenState) {
        Box(
            modifier = Modifier
                .size(scaledDp(32f))
                .background(cell.colorState.value)
                .border(scaledDp(2f), if (cell.visibleState.value) Color.White else Color.Transparent)
                .clickable { cell.subject.tryEmit(OnItemClick(cell)) },
            contentAlignment = Alignment.Center,
        ) {
            Text(cell.separator)
        }
    }

    /**
     * Hosts one media player for [playerState] while composed (PlayerComposable): each Running value prepares its
     * source (prepareCoroutine), the prepared player is stored in the state and started when [autoStart], looping
     * when [looping]; the player is released when the host leaves the composition. [showControls] draws nothing for
     * the sound players that use this host.
     */
    @Composable
    fun VideoPlayerHost(
        playerState: MutableState<PlayerState>,
        autoStart: Boolean,
        looping: Boolean,
        showControls: Boolean,
        isPaused: Boolean,
    ) {
        val context = LocalContext.current
        val player = remember { MediaPlayer() }
        val paused = remember { Ref.BooleanRef().also { it.element = isPaused } }
        LaunchedEffect(player) {
            player.setOnPreparedListener(PreparedListener(playerState, autoStart, player, looping, paused))
            prepareCoroutine(playerState, player, context, looping)
        }
        DisposableEffect(player) {
            onDispose { player.release() }
        }
    }

    /** Returns [player] to its idle state so it can be prepared again. */
    @JvmStatic
    fun resetPlayer(player: MediaPlayer) = player.reset()

    /** Frees [player]; it cannot be used afterwards. */
    @JvmStatic
    fun releasePlayer(player: MediaPlayer) = player.release()

    /** A header name must be non-empty printable ASCII without spaces. */
    @JvmStatic
    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') {
                "Unexpected char 0x%02x at %d in header name: %s".format(c.code, i, name)
            }
        }
    }

    /** A header value may hold tabs and printable ASCII only. */
    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x%02x at %d in %s value".format(c.code, i, name)
            }
        }
    }
}

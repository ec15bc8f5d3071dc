package video

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.io.File
import androidx.media3.ui.PlayerView
import util.resolveFile

/**
 * Player view that plays a video file from the app's files directory and forwards
 * player callbacks.
 *
 * @param context The context from which to build the player view.
 * @param videoUri The video path relative to the files directory.
 * @param onPositionChanged Receives the duration once the first frame is rendered.
 * @param onEnded Invoked when playback ends.
 * @param onError Invoked on playback error.
 */
@SuppressLint("ViewConstructor")
class VideoPlayerView(
    context: Context,
    videoUri: String,
    private val onPositionChanged: (Long) -> Unit,
    private val onEnded: () -> Unit,
    private val onError: () -> Unit
) : PlayerView(context, null), Player.Listener {

    val exoPlayer: ExoPlayer

    init {
        val videoPlayer = ExoPlayer.Builder(context).build()
        videoPlayer.setMediaItem(
            MediaItem.Builder().setUri(
                Uri.fromFile(resolveFile(File(context.filesDir, videoUri))),
            ).build(),
        )
        // The media item must be set before prepare; prepare starts loading, and without it the
        // player stays idle and renders nothing.
        videoPlayer.prepare()
        videoPlayer.addListener(this)
        exoPlayer = videoPlayer
        setPlayer(exoPlayer)
        useController = false
    }

    /** Invoked when the first frame is rendered; forwards the duration to [onPositionChanged]. */
    override fun onRenderedFirstFrame() {
        // Despite its name, onPositionChanged receives the total duration here, which is known
        // once a frame has rendered.
        onPositionChanged(exoPlayer.duration)
    }

    /** Invoked when playback ends; pauses, rewinds to the start and forwards to [onEnded]. */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            exoPlayer.apply {
                // Pause before rewinding: the player still wants to play after ending, so seeking
                // to 0 alone would restart playback.
                pause()
                seekTo(0L)
            }
            onEnded()
        }
    }

    /** Invoked on playback error; forwards to [onError]. */
    override fun onPlayerError(error: PlaybackException) {
        // Error details are discarded; onError gets no information about the cause.
        onError()
    }

    /** Releases the player and its resources. */
    fun release() {
        exoPlayer.release()
    }
}

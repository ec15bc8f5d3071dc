package video

import androidx.compose.runtime.DisposableEffectScope

/**
 * Index 0 supplies the [VideoPlayerView] to an AndroidView factory;
 * any other index returns the dispose handle of a DisposableEffect.
 *
 * @property videoPlayerView The [VideoPlayerView] instance.
 */
class PlayerViewEffect(
    private val videoPlayerView: VideoPlayerView,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Index 0 returns the view itself; otherwise arg must be a DisposableEffectScope, and
        // leaving composition releases the player.
        return when (index) {
            0 -> videoPlayerView
            else -> (arg as DisposableEffectScope).onDispose { videoPlayerView.release() }
        }
    }
}

package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import androidx.compose.runtime.MutableState

import app.status.StatusState
import video.VideoPlayerState

/**
 * Holds the state needed for VideoPlayer
 *
 * @param resumeAfterSeek Flag to specify if playback should resume after seeking.
 * @param wasPlayingBeforeSeek When set, the controls are shown again on position updates.
 * @param controlsState State shared with the player controls.
 * @param isPlaying State for whether the video is playing.
 * @param isControlsVisible State to determine visibility of player controls.
 * @param playerError State for player errors such as video render errors.
 * @param displayMode Current display mode of the player, such as fullscreen or picture-in-picture.
 * @param onClose Lambda function to handle the close action.
 */
class PlayerState(
    videoUri: kotlin.String,
    val resumeAfterSeek: kotlin.Boolean,
    val wasPlayingBeforeSeek: kotlin.Boolean,
    controlsState: MutableState<*>,
    val isPlaying: MutableState<Boolean>,
    val isControlsVisible: androidx.compose.runtime.MutableState<Boolean>,
    val playerError: androidx.compose.runtime.MutableState<app.player.ui.PlayerErrorType?>,
    val displayMode: androidx.compose.runtime.MutableState<app.player.ui.DisplayMode>,
    onClose: app.pip.PipActionLambda
    ) {
    val onClose: () -> Any? = onClose
    // CountDownTimer to handle the auto-hide of the player controls after a set time.
    val controlsHideTimer = ControlsHideTimer(this@PlayerState)
    /**
     * Both event collectors run in this scope on the Default dispatcher, not on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * These are public properties to ensure that they are accessible externally
     * properties holds all the playback states
     */
    val videoPlayer: VideoPlayerState
    val controls: StatusState

    /**
     * Each collector is launched before its flow is handed to the player or the controls. The
     * flows have no replay, so an event emitted while no collector is subscribed is lost.
     * extraBufferCapacity = 1 buffers one pending event for a slow collector before emitters
     * suspend.
     */
    init {
        // MutableSharedFlow is use for player playback state events (position, duration, status)
        val eventSharedFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        // Observe events
        scope.launch(block = ObservePlaybackEvents(flow = eventSharedFlow, state = this@PlayerState))
        // Initialized the video player state
        videoPlayer = VideoPlayerState(videoUri, eventSharedFlow)
        // MutableSharedFlow is use for user events (play, pause, forward, backward, seek)
        val controlsSharedFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        // Observe events
        scope.launch(block = ObservePlayerEvents(flow = controlsSharedFlow, state = this@PlayerState))
        controls = StatusState(displayMode, controlsState, isPlaying, controlsSharedFlow)
    }
    /**
     * Toggles the display mode between fullscreen and picture-in-picture.
     */
    fun toggleDisplayMode() {
        // Only fullscreen and picture-in-picture swap; any other mode is left unchanged. The
        // controls are expanded only when switching to fullscreen.
        when (displayMode.value) {
            DisplayMode.FULLSCREEN -> {
                displayMode.value = DisplayMode.PICTURE_IN_PICTURE
                controls.isExpanded.value = false
            }

            DisplayMode.PICTURE_IN_PICTURE -> {
                displayMode.value = DisplayMode.FULLSCREEN
                controls.isExpanded.value = true
            }

            else -> {}
        }
    }
}

/*
 * Owns the picture-in-picture player's observable state and the actions that change it. The
 * MutableState fields are passed to PlayerState and read by the snapshotFlow collectors, so each
 * write here drives recomposition and animation. The action state moves between NoAction and
 * PipDisplayedState. hideAction clears it and sets isLoading. The show methods clear isLoading and
 * install a displayed state whose click runs a PipActionLambda.
 */
package app.pip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.player.ui.DisplayMode
import app.player.ui.PlayerErrorType
import app.player.ui.PlayerState

class PipController(videoUri: String, autoPlay: Boolean, loop: Boolean, initialFullScreen: Boolean, val callback: () -> Unit) {

    val scale: MutableState<Float> = mutableStateOf(1f)
    val offset: MutableState<Offset> = mutableStateOf(Offset.Zero)

    val mode: MutableState<DisplayMode> = mutableStateOf(if (initialFullScreen) DisplayMode.FULLSCREEN else DisplayMode.PICTURE_IN_PICTURE)
    val isControlsVisible: MutableState<Boolean> = mutableStateOf(false)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val gestureState: MutableState<PlayerErrorType?> = mutableStateOf(null)
    val player = PlayerState(videoUri, autoPlay, loop, scale, isControlsVisible, isLoading, gestureState, mode, PipActionLambda(this, 4))
    val action: MutableState<PipDisplayState> = mutableStateOf(NoAction)
    /**
     * The size fields start at 0 and are set from outside. PipDragAnimator takes maxOffset minus
     * minOffset as the button size.
     */
    var containerWidth = 0f
    var containerHeight = 0f
    var videoWidth = 0f
    var minOffset = 0f
    var maxOffset = 0f

    /** The X of [offset], for the Java callers that cannot read an Offset. */
    val offsetX: Float
        get() = offset.value.x

    fun hideAction() {
        action.value = NoAction
        isLoading.value = true
    }

    fun snapToEdge(side: ChapterCompletionStatus) {
        val newOffsetX = when (side) {
            // For containerWidth 1080 and videoWidth 480, LEFT gives x = -300 and RIGHT gives 300,
            // while y is kept.
            ChapterCompletionStatus.LEFT -> -(containerWidth - videoWidth) / 2
            ChapterCompletionStatus.RIGHT -> (containerWidth - videoWidth) / 2
        }
        offset.value = Offset(newOffsetX, offset.value.y)
    }

    fun showDisplayedAction(show: Boolean) {
        isLoading.value = false
        if (show) {
            action.value = PipDisplayedState(ChapterCompletionStatus.RIGHT, Offset(offset.value.x, offset.value.y), offset.value.y, PipActionLambda(this, 2))
        }
    }

    fun showActionAt(side: ChapterCompletionStatus) {
        isLoading.value = false
        val newOffsetX = when (side) {
            ChapterCompletionStatus.LEFT -> -(containerWidth - videoWidth) / 2
            ChapterCompletionStatus.RIGHT -> (containerWidth - videoWidth) / 2
        }
        // Case 3 makes a click restore this edge-snapped offset, not the current one.
        action.value = PipDisplayedState(side, offset.value.copy(x = newOffsetX), offset.value.y, PipActionLambda(this, 3))
    }
}

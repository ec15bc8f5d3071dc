package app.player.ui

/**
 * Event sent by the user through the video controls.
 */
sealed class VideoEvent

/**
 * Buttons of the video controls.
 */
sealed class ControlAction : VideoEvent() {
    object PLAY : ControlAction()
    object PAUSE : ControlAction()
    object TOGGLE : ControlAction()
    object PLAY_PAUSE : ControlAction()
    object FORWARD : ControlAction()
    object REWIND : ControlAction()
    object NEXT : ControlAction()
    object PREVIOUS : ControlAction()
    object CLOSE : ControlAction()
}

/**
 * The user moved the seek bar to [position] milliseconds.
 */
data class SeekEvent(val position: Long) : VideoEvent()

package app.player.ui

import ui.controls2.PlaybackSpeed

/**
 * Event for a video speed selected by the user
 *
 * @property videoPlaySpeed - [PlaybackSpeed] new speed selected by user
 */
data class OnVideoSpeedSelected(
    val videoPlaySpeed: PlaybackSpeed
) : VideoEvent()

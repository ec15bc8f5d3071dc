package status

import app.scene.state2.ReadyStatus
import app.scene.state2.StatusMarker

/**
 * The checks of the introduction chapter statuses (StatusMarker). An introduction chapter is never
 * locked: it starts IdleStatus and counts as completed as ReadyStatus.
 */
object StatusDefaults {
    @JvmStatic
    fun isStatusActive(status: StatusMarker): Boolean = true

    @JvmStatic
    fun isStatusCompleted(status: StatusMarker): Boolean = status is ReadyStatus

    @JvmStatic
    fun isStatusFailed(status: StatusMarker): Boolean = false
}

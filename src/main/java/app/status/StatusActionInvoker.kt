/*
 * Maps a mode number to one status action. Mode 0 reads the enabled flag, modes 1 to 5 emit a
 * playback ControlAction on the shared flow, and any other mode toggles isExpanded.
 */
package app.status

import app.player.ui.ControlAction

class StatusActionInvoker(
    val state: StatusState,
    val mode: Int
) : () -> Any {
    // Mode 0 reads the enabled flag; the other modes perform an action and return Unit.
    override fun invoke(): Any = when (mode) {
        0 -> state.isEnabled.value
        1 -> {
            // tryEmit never suspends. It returns false and drops the action when the flow cannot
            // take it, and that result is discarded here.
            state.scope.tryEmit(ControlAction.PREVIOUS)
            Unit
        }
        2 -> {
            state.scope.tryEmit(ControlAction.PLAY_PAUSE)
            Unit
        }
        3 -> {
            state.scope.tryEmit(ControlAction.NEXT)
            Unit
        }
        4 -> {
            state.scope.tryEmit(ControlAction.REWIND)
            Unit
        }
        5 -> {
            state.scope.tryEmit(ControlAction.FORWARD)
            Unit
        }
        else -> {
            // Every mode not listed above reaches this branch, including negative values.
            state.isExpanded.value = !state.isExpanded.value
            Unit
        }
    }
}

package app.player.ui

/**
 * Player action run on behalf of the UI.
 *
 * @property owner [PlayerState] the action works on
 * @property mode 0 toggles the display mode, 1 shows the controls and restarts the hide timer,
 * any other value returns the current display mode
 */
class PlayerAction(
    val owner: PlayerState,
    val mode: Int
) : () -> Any? {

    /**
     * Cancelling before starting restarts the hide countdown from its full length, so the controls
     * stay visible for a whole period after each action.
     */
    fun runAction() {
        when (mode) {
            0 -> owner.toggleDisplayMode()
            else -> {
                val controls = owner.controls
                controls.isVisible.value = true
                controls.isFaded.value = false
                val hideTimer = owner.controlsHideTimer
                hideTimer.cancel()
                hideTimer.start()
            }
        }
    }

    /**
     * Modes 0 and 1 act and return Unit. Any other mode only reads displayMode, so the action can
     * serve as a source of display mode values.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> runAction()
            1 -> runAction()
            else -> {
                return owner.displayMode.value
            }
        }
        return Unit
    }

}

package app.foreground.util

import alert.ForegroundAlert

class CloseAction(
    val state: ForegroundAlert,
    val kind: Int,
) : Function0<Unit> {
    /**
     * Always runs the primary callback only; this action never removes the alert.
     */
    fun execute() {
        state.onPrimaryClick()
    }

    override fun invoke() = execute()
}

/*
 * Runs the alert's positiveAction when invoked; kind is stored but never read.
 */
package app.foreground.util

import alert.ActionAlert

class CloseAction(
    val state: ActionAlert,
    val kind: Int,
) : Function0<Unit> {
    fun execute() {
        state.positiveAction()
    }

    override fun invoke() = execute()
}

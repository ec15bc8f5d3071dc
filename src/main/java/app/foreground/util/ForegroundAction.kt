/*
 * Wraps alert handling as a no-argument function; every kind removes the alert's own type from the
 * view model, and kind decides whether a callback runs and whether before or after that removal.
 */
package app.foreground.util

import alert.AlertType
import alert.ActionAlert
import com.prinolix.ed.common.foreground.AppForegroundViewModel

class ForegroundAction(
    val viewModel: AppForegroundViewModel,
    val state: ActionAlert,
    val kind: Int,
) : Function0<Unit> {
    /**
     * Unlike DialogAction, swapping the first two arguments here does not change kind, which is
     * always passed explicitly.
     */
    constructor(state: ActionAlert, viewModel: AppForegroundViewModel, kind: Int) : this(
        viewModel,
        state,
        kind,
    )

    // kind selects which alert callbacks run and in which order
    fun execute() {
        when (kind) {
            // Kinds 0, 6 and any unlisted value only remove the alert.
            0 -> viewModel.removeAction(state.alertType)
            1 -> {
                // Kinds 1 and 7 behave the same: remove, then run negativeAction if present.
                viewModel.removeAction(state.alertType)
                state.negativeAction?.invoke()
            }
            2 -> {
                // The callback runs before removeAction is called for this alert.
                state.positiveAction()
                viewModel.removeAction(state.alertType)
            }
            3 -> {
                // As with kind 2, the callback runs first, but this is the optional negative one.
                state.negativeAction?.invoke()
                viewModel.removeAction(state.alertType)
            }
            4 -> {
                viewModel.removeAction(state.alertType)
                // Kind 4 also removes any LOG_OUT alert before running positiveAction, so two
                // removals precede the callback.
                viewModel.removeAction(AlertType.LOG_OUT)
                state.positiveAction()
            }
            5 -> {
                // Kind 5 is kind 2's steps in reverse order.
                viewModel.removeAction(state.alertType)
                state.positiveAction()
            }
            6 -> viewModel.removeAction(state.alertType)
            7 -> {
                viewModel.removeAction(state.alertType)
                state.negativeAction?.invoke()
            }
            else -> viewModel.removeAction(state.alertType)
        }
    }

    override fun invoke() = execute()
}

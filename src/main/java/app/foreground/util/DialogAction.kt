/*
 * Wraps one alert's button handling as a no-argument function that both removes the alert from the
 * view model and runs one of its callbacks, with kind deciding the order.
 */
package app.foreground.util

import alert.ActionAlert
import com.prinolix.ed.common.foreground.AppForegroundViewModel

class DialogAction private constructor(
    val kind: Int,
    val viewModel: AppForegroundViewModel,
    val state: ActionAlert,
) : Function0<Unit> {
    /**
     * Taking the view model first gives kind 1: the alert is removed, then its optional
     * negativeAction runs.
     */
    constructor(viewModel: AppForegroundViewModel, state: ActionAlert) : this(
        1,
        viewModel,
        state,
    )

    /**
     * Taking the alert first gives kind 0: positiveAction runs, then the alert is removed, so the
     * argument order alone picks the behavior.
     */
    constructor(state: ActionAlert, viewModel: AppForegroundViewModel) : this(
        0,
        viewModel,
        state,
    )

    // kind 0 runs the primary callback first, otherwise the alert is removed first
    fun execute() {
        when (kind) {
            0 -> {
                state.positiveAction()
                viewModel.removeAction(state.alertType)
            }
            else -> {
                viewModel.removeAction(state.alertType)
                // A null negativeAction leaves removal as the only effect.
                state.negativeAction?.invoke()
            }
        }
    }

    override fun invoke() = execute()
}

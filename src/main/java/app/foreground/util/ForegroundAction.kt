package app.foreground.util

import alert.AlertType
import alert.ForegroundAlert
import com.prinolix.ed.common.foreground.AppForegroundViewModel

class ForegroundAction(
    val viewModel: AppForegroundViewModel,
    val state: ForegroundAlert,
    val kind: Int,
) : Function0<Unit> {
    /**
     * Same fields with the first two parameters swapped, so either argument order builds the same
     * action.
     */
    constructor(state: ForegroundAlert, viewModel: AppForegroundViewModel, kind: Int) : this(
        viewModel,
        state,
        kind,
    )

    // kind selects which alert callbacks run and in which order
    fun execute() {
        when (kind) {
            0 -> viewModel.removeAction(state.type)
            1 -> {
                viewModel.removeAction(state.type)
                // The secondary callback is optional; when null, only the removal happens.
                state.onSecondaryClick?.invoke()
            }
            2 -> {
                // Here the primary callback runs before removal; kinds 4 and 5 remove first and
                // call it after.
                state.onPrimaryClick()
                viewModel.removeAction(state.type)
            }
            3 -> {
                state.onSecondaryClick?.invoke()
                viewModel.removeAction(state.type)
            }
            4 -> {
                viewModel.removeAction(state.type)
                // Kind 4 also clears any LOG_OUT alert before the primary callback runs.
                viewModel.removeAction(AlertType.LOG_OUT)
                state.onPrimaryClick()
            }
            5 -> {
                viewModel.removeAction(state.type)
                state.onPrimaryClick()
            }
            6 -> viewModel.removeAction(state.type)
            7 -> {
                viewModel.removeAction(state.type)
                state.onSecondaryClick?.invoke()
            }
            else -> viewModel.removeAction(state.type)
        }
    }

    override fun invoke() = execute()
}

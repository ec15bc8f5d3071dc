/*
 * Wraps an optional no-argument action as a Function0, so invoking the object runs it in the way
 * mode selects.
 */
package app.confirm

import alert.AlertType
import kotlin.jvm.functions.Function0

/**
 * Runs actions based on mode.
 */
class ActionRunner(
    private val action: (() -> Unit)?,
    private val mode: Int
) : Function0<Unit> {

    fun run() {
        when (mode) {
            // Only mode 0 accepts a null action; every other mode uses !! and throws
            // NullPointerException when action is null.
            0 -> action?.invoke()
            1 -> {
                action!!.invoke()
                AlertType.DELETE_ACCOUNT
            }
            else -> action!!.invoke()
        }
    }

    override fun invoke() = run()
}

package app.ui8

import androidx.compose.ui.platform.m2_2
import androidx.compose.ui.platform.o1_2
import text.ActionScope

/**
 * Lambda that calls [o1_2.a] on the given controller, if there is one.
 * [index] tells the lambda variants apart; all of them behave the same.
 */
class ActionLambda(
    val action: m2_2?,
    val index: Int
) : Function1<ActionScope, Unit> {

    /**
     * The scope argument is not used; the call always goes through invokeAction.
     */
    override fun invoke(scope: ActionScope): Unit {
        invokeAction(scope)
    }

    fun invokeAction(scope: ActionScope): Unit {
        // A null action makes this a no-op; a non-null action must be an o1_2, or the cast throws.
        action?.let {
            (it as o1_2).a()
        }
    }
}

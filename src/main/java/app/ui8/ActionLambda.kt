package app.ui8

import androidx.compose.foundation.text.KeyboardActionScope as ActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Lambda that calls [SoftwareKeyboardController.hide] on the given controller, if there is one.
 * [index] tells the lambda variants apart; all of them behave the same.
 */
class ActionLambda(
    val action: SoftwareKeyboardController?,
    val index: Int
) : Function1<ActionScope, Unit> {

    /**
     * The scope argument is not used; the call always goes through invokeAction.
     */
    override fun invoke(scope: ActionScope): Unit {
        invokeAction(scope)
    }

    fun invokeAction(scope: ActionScope): Unit {
        // A null action makes this a no-op; a non-null action hides the keyboard.
        action?.let {
            it.hide()
        }
    }
}

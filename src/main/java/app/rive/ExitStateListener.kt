/*
 * Rive listener that calls onExit when any state machine enters a state named exactly ExitState;
 * loop, play, pause and stop notifications are ignored.
 */
package app.rive

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

class ExitStateListener(
    val onExit: (() -> Unit)?,
) : RiveFileController.Listener {

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
        // The state machine name is not checked, so an ExitState in any machine triggers the
        // callback.
        if (stateName == "ExitState") {
            onExit?.invoke()
        }
    }

    override fun notifyLoop(animation: PlayableInstance) = Unit
    override fun notifyPlay(animation: PlayableInstance) = Unit
    override fun notifyPause(animation: PlayableInstance) = Unit
    override fun notifyStop(animation: PlayableInstance) = Unit
}

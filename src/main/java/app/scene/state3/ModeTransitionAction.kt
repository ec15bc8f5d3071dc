/*
 * Asks the scene state to toggle one mode and passes a ModeFlagHandler that sets or clears that
 * same mode. The toggle runs only while neither of the other two modes is showing.
 */
package app.scene.state3

import onboarding.DisplayMode

// strategy 0 toggles theory, 1 toggles practice, any other value toggles dialogue
class ModeTransitionAction(private val stateHandler: SceneModeState, private val strategy: Int) :
    () -> Unit {

    override fun invoke() {
        when (strategy) {
            0 -> {
                if (stateHandler.modeState.value != DisplayMode.DIALOGUE && stateHandler.modeState.value != DisplayMode.PRACTICE) {
                    // Handler strategy 2 falls to its else branch, which sets THEORY and so
                    // matches this toggle.
                    stateHandler.theoryToggle(ModeFlagHandler(stateHandler, 2))
                }
            }
            1 -> {
                if (stateHandler.modeState.value != DisplayMode.DIALOGUE && stateHandler.modeState.value != DisplayMode.THEORY) {
                    stateHandler.practiceToggle(ModeFlagHandler(stateHandler, 1))
                }
            }
            else -> {
                if (stateHandler.modeState.value != DisplayMode.PRACTICE && stateHandler.modeState.value != DisplayMode.THEORY) {
                    // Handler strategy 0 selects DIALOGUE.
                    stateHandler.dialogueToggle(ModeFlagHandler(stateHandler, 0))
                }
            }
        }
    }
}

/*
 * Turns the boolean from a toggle callback into a display mode on the shared SceneModeState. True
 * sets the mode that routingStrategy picks; false always resets the mode to NOTHING.
 */
package app.scene.state3

import onboarding.DisplayMode

// routingStrategy 0 selects dialogue, 1 practice, any other value theory
class ModeFlagHandler(private val stateHandler: SceneModeState, private val routingStrategy: Int) :
    (Boolean) -> Unit {

    /**
     * Example: routingStrategy 1 with true sets PRACTICE, and any strategy with false sets
     * NOTHING, which makes the scene non-skippable again.
     */
    override fun invoke(flag: Boolean) {
        when (routingStrategy) {
            0 -> {
                if (flag) {
                    stateHandler.setMode(DisplayMode.DIALOGUE)
                } else {
                    stateHandler.setMode(DisplayMode.NOTHING)
                }
            }
            1 -> {
                if (flag) {
                    stateHandler.setMode(DisplayMode.PRACTICE)
                } else {
                    stateHandler.setMode(DisplayMode.NOTHING)
                }
            }
            else -> {
                if (flag) {
                    stateHandler.setMode(DisplayMode.THEORY)
                } else {
                    stateHandler.setMode(DisplayMode.NOTHING)
                }
            }
        }
    }
}

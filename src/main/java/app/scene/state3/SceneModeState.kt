/*
 * Holds a default scene's current display mode as Compose state, together with the three toggle
 * callbacks that ModeTransitionAction calls with a ModeFlagHandler. The completion and lock checks
 * both read the scene's sceneCompletion state.
 */
package app.scene.state3

import app.scene.DefaultScene
import localization.StringTable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import onboarding.DisplayMode
import onboarding.IntroductionState

class SceneModeState(val theoryToggle: (ModeFlagHandler) -> Unit, val dialogueToggle: (ModeFlagHandler) -> Unit,
    val practiceToggle: (ModeFlagHandler) -> Unit, val scene: DefaultScene,
    val localizationService: StringTable) :
IntroductionState(scene.sceneId) {

    val modeState: MutableState<DisplayMode> = mutableStateOf(DisplayMode.NOTHING)

    override fun isCompleted(): Boolean {
        return scene.sceneCompletion.value.isCompleted()
    }

    /**
     * Any shown mode makes the scene skippable; NOTHING is the only value that does not.
     */
    override fun isSkippable(): Boolean {
        return modeState.value != DisplayMode.NOTHING
    }

    /**
     * Counts as locked only once dialogue, practice and theory are all completed.
     */
    override fun isLocked(): Boolean {
        return with(scene.sceneCompletion.value.state) {
            isDialogueCompleted && isPracticeCompleted && isTheoryCompleted
        }
    }

    fun setMode(mode: DisplayMode) {
        modeState.value = mode
    }
}

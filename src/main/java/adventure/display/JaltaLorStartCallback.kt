package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Start callbacks of a final quiz scene, handed by [SceneLoadCallback] to the welcome (kind 1)
 * or the introduction (kind 0) screen.
 *
 * Kind 1 starts the final quiz. Kind 0 comes after the introduction: the welcome follows when
 * the scene has one (ending with kind 1), otherwise the final quiz starts at once.
 */
internal class JaltaLorStartCallback(
    private val viewModel: SceneDisplayViewModel,
    private val scenario: JaltaLorScenario,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        when (kind) {
            0 -> scenario.sceneData.sceneContent?.welcome?.let {
                viewModel.showPracticeInvitationState(it, scenario.sceneData.sceneId, JaltaLorStartCallback(viewModel, scenario, 1))
            } ?: viewModel.startJaltaLor(scenario)

            else -> viewModel.startJaltaLor(scenario)
        }
    }
}

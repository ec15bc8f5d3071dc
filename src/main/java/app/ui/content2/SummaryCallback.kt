package app.ui.content2

import adventure.display.IntroductionSceneScenario
import adventure.display.StoryPartScenario
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Runs when the summary shown before a dialogue has finished: the dialogue of the scenario
 * follows, with the auto-play flag the summary was opened with.
 *
 * Kind 4 continues a story part (ResultCallbackHandler), kind 5 an introduction scene
 * (DialogueResultCallback).
 */
class SummaryCallback(
    private val viewModel: SceneDisplayViewModel,
    private val scenario: Any,
    private val autoPlay: Boolean,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        when (kind) {
            4 -> viewModel.startStoryPartDialogue(scenario as StoryPartScenario, autoPlay)
            else -> viewModel.startIntroductionDialogue(scenario as IntroductionSceneScenario, autoPlay)
        }
    }
}

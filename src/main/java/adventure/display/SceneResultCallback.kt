/*
 * Reacts to a result in a way fixed by the variant chosen at construction, routing the scenario to
 * a view-model screen. Variants chain together: variant 2 creates a variant-4 callback with
 * autoPlay false. Variant 4 then passes a variant-0 callback as onFinish, which shows the
 * breadcrumb dialog.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

// Variant 4 receives the auto-play flag; every other variant receives the loaded frames.
class SceneResultCallback : Function1<Any?, Unit> {

    private val scenario: FullSceneByIdScenario
    private val viewModel: SceneDisplayViewModel
    private val variant: Int

    constructor(viewModel: SceneDisplayViewModel, scenario: FullSceneByIdScenario, variant: Int) {
        this.variant = variant
        this.viewModel = viewModel
        this.scenario = scenario
    }

    /**
     * The frames are not used, so only the variant decides. Unknown values fall to
     * startIntroduction, while variant 4 never arrives here because invoke diverts it.
     */
    private fun handleFrames(frames: List<*>) {
        val scenario = this.scenario
        val viewModel = this.viewModel
        when (this.variant) {
            0 -> viewModel.showBreadcrumbDialog(scenario, false)
            1 -> viewModel.startTheory(scenario)
            2 -> SceneResultCallback(viewModel, scenario, 4).invoke(false)
            3 -> viewModel.startPracticeSection(scenario)
            5 -> viewModel.startSummary(scenario)
            else -> viewModel.startIntroduction(scenario)
        }
    }

    override fun invoke(result: Any?) {
        if (this.variant != 4) {
            handleFrames(result as List<*>)
            return
        }
        val autoPlay = result as Boolean
        val content = this.scenario.sceneData.content
        val dialogue = content?.dialogue
        // Missing content or dialogue skips loading and goes straight to the breadcrumb dialog,
        // the same end that a finished dialogue reaches through variant 0.
        if (content == null || dialogue == null) {
            this.viewModel.showBreadcrumbDialog(this.scenario, false)
            return
        }
        this.viewModel.loadDialogueFrames(
            dialogue,
            content.appSelectedLanguageName,
            autoPlay,
            scoreState = this.scenario.autoPlayEnabled,
            sceneId = this.scenario.sceneData.contentId,
            onFinish = SceneResultCallback(
                this.viewModel,
                this.scenario,
                0
            )
        )
    }
}

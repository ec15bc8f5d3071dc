/*
 * Runs when a banner entry is activated. The chosen product is added to sceneVideoCache, and
 * trial_offer_practice_used is logged with the scene's contentId, or "-1" when there is none.
 */
package adventure.display

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.billing.AdvancedBattery
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class PracticeUsedAction(
    private val viewModel: SceneDisplayViewModel,
    private val entry: AdvancedBattery,
    private val action: Int,
) : () -> Unit {

    override fun invoke() = run()


    fun run() = when (action) {

        // BuildSceneListTask passes 0 for in-app products and 1 for subscriptions, but both
        // branches take the same steps, so the logged event does not tell them apart.
        0 -> {
            viewModel.sceneVideoCache.add(entry)
            viewModel.analyticsService.eventService.log(
                AnalyticsEvent.trial_offer_practice_used,
                AnalyticsParam.SceneId to (viewModel.currentSceneData?.specState?.contentId
                    ?: -1).toString())
        }

        else -> {
            viewModel.sceneVideoCache.add(entry)
            viewModel.analyticsService.eventService.log(
                AnalyticsEvent.trial_offer_practice_used,
                AnalyticsParam.SceneId to (viewModel.currentSceneData?.specState?.contentId
                    ?: -1).toString())
        }
    }

}

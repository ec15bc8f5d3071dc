package app.findwords

import game.GameType
import app.arcade.sync.SubscriptionCollector
import app.shared.FindWordsSetupDependencies
import app.ui6.StateEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FindWordsSetupFlow(private val deps: FindWordsSetupDependencies) {

    suspend fun collectSetup(collector: FlowCollector<Any>) {
        // Use local data when available, otherwise load it through the arcade repository
        val localData = deps.loader.loadFindWordsEntity()
        // With usable local data exactly one result is emitted and the arcade subscription is
        // never started.
        if (localData != null) {
            // The loader has already returned null for data older than the remote version.
            val analyticsResult = deps.analytics.sendAnalytics(localData)
            collector.emit(analyticsResult)
            return
        }

        // No usable local data
        val arcadeRepo = deps.arcadeRepository
        val subscriptionType = GameType.FIND_WORDS
        arcadeRepo.collectFlowFor(subscriptionType)
        val subscriptionCollector = SubscriptionCollector(arcadeRepo, subscriptionType, null)
        flow(subscriptionCollector).collect(StateEffectHandler(deps, 4, collector))
    }
}

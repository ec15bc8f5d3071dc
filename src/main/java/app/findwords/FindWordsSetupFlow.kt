package app.findwords

import game.GameType
import app.arcade.sync.SubscriptionCollector
import shared.ContentCoordinator as FindWordsSetupDependencies
import app.arcade.sync.ArcadeRepository
import app.ui6.StateEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FindWordsSetupFlow(private val deps: FindWordsSetupDependencies) {
    // The coordinator holds the loader, the arcade repository, the stored rows and the reporter.
    private val loader get() = deps.first as FindWordsDataLoader
    private val analytics get() = deps.fourth as AnalyticsReporter
    private val arcadeRepository get() = deps.second as ArcadeRepository


    suspend fun collectSetup(collector: FlowCollector<Any>) {
        // Use local data when available, otherwise load it through the arcade repository
        val localData = loader.loadFindWordsEntity()
        // With usable local data exactly one result is emitted and the arcade subscription is
        // never started.
        if (localData != null) {
            // The loader has already returned null for data older than the remote version.
            val analyticsResult = analytics.sendAnalytics(localData)
            collector.emit(analyticsResult)
            return
        }

        // No usable local data
        val arcadeRepo = arcadeRepository
        val subscriptionType = GameType.FIND_WORDS
        arcadeRepo.collectFlowFor(subscriptionType)
        val subscriptionCollector = arcadeRepo.observeGames(subscriptionType)
        subscriptionCollector.collect(StateEffectHandler(deps, 4, collector))
    }
}

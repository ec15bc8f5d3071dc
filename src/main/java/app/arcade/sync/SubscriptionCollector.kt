/*
 * Lets a caller's flow collector mirror the results of the repository's shared flow for one game
 * type. If no flow is registered, it logs an event and emits one empty success.
 */
package app.arcade.sync

import app.lambda2.Results
import app.result.Result
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import game.GameType
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCollector(val collector: FlowCollector<Result>, val repository: ArcadeRepository, val gameType: GameType){

    suspend fun invoke() {
        val flow = repository.flowsByGameType[gameType]
        if (flow == null) {
            val type: String = gameType.toString()
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onArcadeSubscribedToMissingFlow,
                AnalyticsParam.arcadeType to type,
            )
            collector.emit(Results.emptySuccess())
            return
        }

        // A shared flow never completes, so this forwarding lasts until the collector is
        // cancelled.
        flow.collect { collector.emit(it) }
    }
}

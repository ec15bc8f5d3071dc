/*
 * Produces the type-fast round for the collector, either from the reusable stored record or from
 * the games repository.
 */
package arcade.fastround

import game.GameType
import app.ui6.StateEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import app.shared.ContentService

class FastRoundSyncAction(private val arcadeRepository: ContentService, private val collector: FlowCollector<Any?>) {
    suspend fun run() {
        val fastJsonVersionChecker = arcadeRepository.fastJsonVersionChecker
        val gameData = fastJsonVersionChecker.checkFastJsonVersion()
        // A reusable record becomes one Result, which is emitted once.
        if (gameData != null) {
            val fastRoundTracker = arcadeRepository.fastRoundTracker
            val result = fastRoundTracker.trackFastRound(gameData)
            collector.emit(result)
        } else {
            // Collection for TYPE_FAST is started before observing. Each emission of the games
            // flow then goes to a StateEffectHandler built with this service, 5 and the collector.
            val arcadeRepository2 = arcadeRepository.arcadeGamesRepository
            arcadeRepository2.collectFlowFor(GameType.TYPE_FAST)
            val flow = arcadeRepository.arcadeGamesRepository.observeGames(GameType.TYPE_FAST)
            flow.collect(StateEffectHandler(arcadeRepository, 5, collector))
        }
    }
}

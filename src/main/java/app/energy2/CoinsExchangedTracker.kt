/*
 * Exchanges coins through the coins network repository. On success it logs a coins_exchanged event
 * for the active scene. Each PurchaseService holder is cast to a concrete type, so a holder of
 * another type throws ClassCastException. The network result is returned unchanged.
 */
package app.energy2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.adventure3.AdventureStateChecker
import app.analytics2.ScreenViewLogger
import app.coins.CoinsRepositoryHolder
import app.result.RemoteSuccessResult
import app.result.Result
import services.PurchaseService
import com.prinolix.ed.domain.internal.energy.EnergyController

class CoinsExchangedTracker(private val energyHolder: PurchaseService, private val multiplier: Int) {
    suspend fun track(): Result {
        val coins = (energyHolder.coinsHolder as CoinsRepositoryHolder)
        val networkResult = coins.coinsNetworkRepository.progress.exchangeCoins(multiplier)
        if (networkResult is RemoteSuccessResult) {
            val sceneId =
                (energyHolder.sceneState as AdventureStateChecker).findActiveSceneId()
            // With no active scene nothing is logged.
            if (sceneId != null) {
                val id = sceneId.toInt()
                with((energyHolder.screenLogger as ScreenViewLogger)) {
                    // CoinsCount is energyRegenTimer's value times multiplier, e.g. 30 and 2 give
                    // "60".
                    eventService.log(
                        AnalyticsEvent.coins_exchanged,
                        AnalyticsParam.SceneId to id.toString(),
                        AnalyticsParam.CoinsCount to ((energyHolder.energyController as EnergyController).energyRegenTimer.value.toInt()*multiplier).toString()
                    )
                }

            }
        }
        return networkResult
    }
}

/*
 * Claims an ads reward through the service's config repository, then records in the service's
 * reward state whether the claim succeeded or failed.
 */
package ads.result

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult

import com.prinolix.ed.domain.internal.ads.UnityAdsService

import kotlinx.coroutines.flow.update

class AdsStateUpdater(
    private val service: UnityAdsService,
) {
    suspend fun updateState() {
        val result = service.configRepository.claimAdsReward()
        // A result that is neither type leaves the reward state unchanged.
        if (result is RemoteErrorResult) {
            service.rewardState.update { ShowCompleteResult(false) }
        } else if (result is RemoteSuccessResult) {
            service.rewardState.update { ShowCompleteResult(true) }
        }
    }
}

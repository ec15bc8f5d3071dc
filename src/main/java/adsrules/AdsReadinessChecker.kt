package adsrules

import ads.result.LoadResult
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import rewards.RewardTracker

/**
 * Whether a rewarded ad can be shown, from [unityAds]. [kind] records which graph entry built it
 * (the home screen has 0, the shop 0 and 1).
 */
class AdsReadinessChecker(val unityAds: UnityAdsService, val kind: Int) : RewardTracker {
    /** The rewarded ad's load state (loading, loaded, ready, failed). */
    val state: StateFlow<LoadResult>
        get() = unityAds.adLoadState.asStateFlow()
}

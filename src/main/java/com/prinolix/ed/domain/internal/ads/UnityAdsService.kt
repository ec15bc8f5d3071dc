/*
 * Wraps the Unity Ads SDK to initialize it, load and show one rewarded placement, and publish the
 * results as observable state. The class registers itself as the SDK's initialization, load and
 * show listener, so the SDK reports back through the override methods here. Those methods update
 * three holders: initState, a Compose state, and adLoadState and rewardState, which are
 * StateFlows. The expected order is initializeAds, then loadRewardedAd once initState allows it,
 * then showAd. When a show ends, adLoadState is reset, and a completed view claims the reward on
 * the IO scope before that is published.
 */
package com.prinolix.ed.domain.internal.ads

import app.ads.reward.AdsRewardClaimer
import android.content.Context
import ads.result.IdleState
import ads.result.LoadErrorResult
import ads.result.LoadResult
import ads.result.LoadedState
import ads.result.LoadingState
import ads.result.PurchaseState
import ads.result.ReadyState
import ads.result.ShowCompleteResult
import ads.result.ShowFailedResult
import ads.result.ShowSkippedResult
import androidx.compose.runtime.mutableStateOf
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sampling.NetworkState
import status.IoError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker

class UnityAdsService(
    private val context: Context,
    private val developerAnalyticsRepository: AnalyticsTracker,
    val configRepository: AdsRewardClaimer,
    ioDispatcher: CoroutineDispatcher,
) : IUnityAdsShowListener, IUnityAdsLoadListener, IUnityAdsInitializationListener, ads.RewardedAdManager {

    // The Unity app id is provided by native code.
    private external fun getAppId(context: Context): String

    /**
     * Starts at ShowSkippedResult, becomes ShowFailedResult when the rewarded placement starts
     * showing, and becomes ShowCompleteResult when it ends.
     */
    val rewardState = MutableStateFlow<PurchaseState>(value = ShowSkippedResult.instance)
    val adLoadState = MutableStateFlow<LoadResult>(value = LoadingState.instance)
    /**
     * Typed Any because it holds either the IdleState instance or IoError.
     */
    val initState = mutableStateOf<Any>(value = IdleState.instance)

    /**
     * Runs the reward claim on the injected dispatcher, off the SDK callback.
     */
    private val scope = CoroutineScope(ioDispatcher)

    fun initializeAds(nonPersonalizedAds: Boolean) {

        // Consent metadata is committed before initialize is called. The stored flag equals
        // nonPersonalizedAds, so passing true writes true.
        MetaData(context).apply {
            set(/* key = */ "user.nonbehavioral", /* value = */ nonPersonalizedAds)
            commit()
        }

        val appId = getAppId(context = context)
        // The third argument is the SDK's test-mode flag, passed as false, and the init result
        // comes back to this service's callbacks.
        UnityAds.initialize(context, appId, false, this@UnityAdsService)
    }

    /**
     * Shows the loaded rewarded placement (the one loadRewardedAd loads); this service hears how it
     * ends. Unity shows it over an activity, so it is shown only when the held context is one.
     */
    override fun showAd(rewarded: Boolean) {
        val activity = context as? android.app.Activity ?: return
        if (rewarded) UnityAds.show(activity, "Rewarded_Android", this@UnityAdsService)
    }

    fun loadRewardedAd() {
        // Loading needs initState to be IdleState, which is both its starting value and the value
        // set on success, plus a network connection. Otherwise the call does nothing and
        // adLoadState stays as it was.
        if (initState.value is IdleState && NetworkState.INSTANCE.isNetworkConnected2()) {
            UnityAds.load("Rewarded_Android", this@UnityAdsService)
            // Set to ReadyState as soon as the load is requested, before the SDK answers.
            // onUnityAdsAdLoaded or onUnityAdsFailedToLoad replaces it later.
            adLoadState.update { ReadyState.instance }
        }
    }

    override fun onInitializationComplete() {
        initState.value = IdleState.instance
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        // Once this is set, loadRewardedAd no longer loads, because IoError is not IdleState.
        initState.value = IoError
        developerAnalyticsRepository.trackEvent(
            AnalyticsEvent.unityAdsInitError,
            AnalyticsParam.errorMessage to (message.orEmpty())
        )
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        adLoadState.update { LoadedState.instance }
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // The placement id is logged under the fileName parameter, and null strings are sent as
        // empty.
        developerAnalyticsRepository.trackEvent(
            AnalyticsEvent.unityAdLoadError,
            AnalyticsParam.fileName to (placementId.orEmpty()),
            AnalyticsParam.errorMessage to (message.orEmpty())
        )
        adLoadState.update { LoadErrorResult(error) }
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // A failed show is only logged, so neither state flow changes and rewardState keeps its
        // earlier value.
        developerAnalyticsRepository.trackEvent(
            AnalyticsEvent.unityAdShowError,
            AnalyticsParam.fileName to (placementId.orEmpty()),
            AnalyticsParam.errorMessage to (message.orEmpty())
        )
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        // Callbacks for any other placement are ignored.
        if (placementId == "Rewarded_Android") {
            rewardState.update { ShowFailedResult.instance }
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {}

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Completions for other placement ids fall through without changing state.
        when (placementId) {
            "Rewarded_Android" -> {
                when (state) {
                    // A null completion state is handled like a skip, so no reward is added.
                    null, UnityAds.UnityAdsShowCompletionState.SKIPPED -> {
                        // Both branches set adLoadState back to LoadingState, so loadRewardedAd
                        // has to run again before the next show.
                        adLoadState.update { LoadingState.instance }
                        rewardState.update { ShowCompleteResult(/* shouldAddReward = */ false) }
                    }

                    UnityAds.UnityAdsShowCompletionState.COMPLETED -> {
                        adLoadState.update { LoadingState.instance }
                        scope.launch {
                            configRepository.claimAdsReward()
                            // Published only after claimAdsReward returns. If the claim throws,
                            // rewardState never becomes ShowCompleteResult(true).
                            rewardState.value = ShowCompleteResult(/* shouldAddReward = */ true)
                        }
                    }
                }
            }
        }
    }
}

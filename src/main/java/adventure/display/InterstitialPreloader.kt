/*
 * Starts loading an interstitial ad only when the current session is active, the dev-mode option
 * is enabled, the ad service is idle and the network is connected. It then collects the microphone
 * controller's store events through a SceneFlowCollector of kind 2.
 */
package adventure.display

import ads.result.IdleState
import app.sampling.NetworkState
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.unity3d.ads.UnityAds

internal class InterstitialPreloader(
    private val viewModel: SceneDisplayViewModel,
) {
    suspend fun run() {
        val adsLoader = viewModel.sceneHapticFeedback
        val sessionManager = adsLoader.sessionManager
        val devModeOptions = adsLoader.devModeOptions
        val unityAdService = adsLoader.unityAdService
        val subscriptionAccess = sessionManager.currentSession().isActive() && devModeOptions.isEnabled()
        // When any check fails the load is skipped and not retried, but the collection below still
        // runs.
        if (subscriptionAccess && unityAdService.initState.value is IdleState && NetworkState.isNetworkConnected2()) {
            UnityAds.load("Interstitial_Android", unityAdService)
        }
        viewModel.sceneMicrophoneController.store.events.collect(SceneFlowCollector(viewModel, 2))
    }
}

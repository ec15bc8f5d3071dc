/*
 * Chooses what follows loading. The startup orchestrator loads the scene contents. If any scene is
 * present, the loading state becomes an IntroductionSceneDisplay whose SceneViewModel draws its
 * dependencies from the loading view model. If none is present, an analytics event is tracked and
 * handleLoadingState takes over.
 */
package scene.loading

import androidx.lifecycle.viewModelScope
import app.scene.viewmodel.SceneViewModel
import app.telemetry.AnalyticsEvent
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel

class LoadingDataCoroutine(
    private val viewModel: AppLoadingScreenViewModel
) {
    suspend fun run() {
        // A scene missing from the store leaves a null slot; only stored scenes are shown.
        val frames = viewModel.startupOrchestrator.loadSceneContents().filterNotNull()

        // An empty list, for example when every slot was null, takes the else branch.
        if (frames.isNotEmpty()) {
            // The scene model runs in the loading view model's viewModelScope, so its work is
            // cancelled when that view model is cleared.
            viewModel.loadingState.value = IntroductionSceneDisplay(
                contentViewModel = SceneViewModel(
                    contentForDisplay = frames,
                    scope3 = viewModel.viewModelScope,
                    onFallback = {
                        AppLoadingScreenViewModel.handleLoadingState(viewModel)
                    },
                    analyticsService = viewModel.analyticsService,
                    localizationService = viewModel.localizationService,
                    startPronunciationFlowUseCase = viewModel.configService,
                    stopRecordingUseCase = viewModel.developerAnalyticsRepository,
                    developerAnalyticsRepository = viewModel.settingsRepository,
                    playSoundUseCase = viewModel.launchRouter,
                    appForegroundService = viewModel.appForegroundService,
                    getWasSpeakingTutorialEndedUseCase = viewModel.savedStateHolder,
                    getSelectedLanguageUseCase = viewModel.sessionManager,
                )
            )

        } else {
             // The event is recorded before the loading flow moves on.
             viewModel.settingsRepository.analytics.trackEvent(AnalyticsEvent.onEmptyLocalSceneIntroData)
             // This is the same call the scene's onFallback makes, so both branches end in the
             // same handling.
             AppLoadingScreenViewModel.handleLoadingState(viewModel)
        }
    }
}

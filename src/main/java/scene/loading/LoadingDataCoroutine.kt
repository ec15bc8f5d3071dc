package scene.loading

import androidx.lifecycle.viewModelScope
import app.scene.viewmodel.SceneViewModel
import app.telemetry.AnalyticsEvent
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel

class LoadingDataCoroutine(
    private val viewModel: AppLoadingScreenViewModel
) {
    /**
     * Both branches end in handleLoadingState. With frames, it runs only when the intro exits, and
     * without frames it runs at once.
     */
    suspend fun run() {
        val frames = viewModel.startupOrchestrator.loadSceneContents()

        if (frames.isNotEmpty()) {
            viewModel.loadingState.value = IntroductionSceneDisplay(
                contentViewModel = SceneViewModel(
                    sceneFrames = frames,
                    lifecycleScope = viewModel.viewModelScope,
                    exitLocalSceneIntro = {
                        AppLoadingScreenViewModel.handleLoadingState(viewModel)
                    },
                    analyticsService = viewModel.analyticsService,
                    localizationService = viewModel.localizationService,
                    configService = viewModel.configService,
                    developerAnalyticsRepository = viewModel.developerAnalyticsRepository,
                    settingsRepository = viewModel.settingsRepository,
                    launchRouter = viewModel.launchRouter,
                    appForegroundService = viewModel.appForegroundService,
                    savedStateHolder = viewModel.savedStateHolder,
                    sessionManager = viewModel.sessionManager,
                )
            )

        } else {
             // The empty case is tracked before the intro is skipped.
             viewModel.settingsRepository.analyticsTracker.trackEvent(AnalyticsEvent.onEmptyLocalSceneIntroData)
             AppLoadingScreenViewModel.handleLoadingState(viewModel)
        }
    }
}

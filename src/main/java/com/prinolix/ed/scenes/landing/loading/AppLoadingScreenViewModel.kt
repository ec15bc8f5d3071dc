/*
 * Drives the app loading screen by holding two Compose state values and starting its loading work
 * when the view model is created. The init block decodes the screen arguments from the
 * SavedStateHandle. It launches LoadingDataCoroutine only for LoadingWithIntroRoute and launches
 * LoadingSceneCoroutine in every case, both in viewModelScope. handleLoadingState reads
 * progressState: a LoadingProgress value resets loadingState to idle, and LoadingScreenDone emits
 * navigation to the home screen.
 */
package com.prinolix.ed.scenes.landing.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenViewLogger
import app.cache.AppPreferences
import app.locale.ServiceHolder
import alert.AppForegroundService
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import loading.LoadingProgress
import loading.LoadingScreenDone
import loading.LoadingScreenIdle
import loading.LoadingUiState
import localization.StringTable
import app.navigation2.AppLoadingScreenArgs
import app.navigation2.LoadingScreenDestination
import app.navigation2.LoadingScreenRoute
import app.navigation2.LoadingWithIntroRoute
import app.navigation2.NavEventDispatcher
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.sync.UserPreferenceAction
import app.coroutines.flow.StopRecordingUseCase
import app.recording.StartPronunciationFlowUseCase
import app.analytics.AnalyticsReporter
import app.scene7.SceneContentResolver
import splash.SplashController
import app.coroutines.AppDataLoadingHolder
import app.tutorial2.TutorialFlagWriter
import scene.loading.LoadingDataCoroutine
import scene.loading.LoadingSceneCoroutine

class AppLoadingScreenViewModel(
    val loadingRepository: AppDataLoadingHolder,
    val appLoadingService: ServiceHolder,
    val startupOrchestrator: SceneContentResolver,
    val navigationManager: NavEventDispatcher,
    val sessionManager: UserPreferenceAction,
    val analyticsService: ScreenViewLogger,
    val localizationService: StringTable,
    val configService: StartPronunciationFlowUseCase,
    val settingsRepository: AnalyticsReporter,
    val developerAnalyticsRepository: StopRecordingUseCase,
    val launchRouter: AppPreferences,
    val appForegroundService: AppForegroundService,
    val savedStateHolder: TutorialFlagWriter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts idle, and handleLoadingState sets it back to LoadingScreenIdle whenever progress is
     * still running.
     */
    val loadingState = mutableStateOf<LoadingUiState>(LoadingScreenIdle)
    /**
     * Typed as LoadingUiState rather than LoadingProgress so it can later hold LoadingScreenDone;
     * it begins at 0f progress.
     */
    val progressState = mutableStateOf<LoadingUiState>(LoadingProgress(0f))
    val splashController = SplashController()

    init {
        // The screen arguments are stored as JSON under the route's key.
        val loadingScreenArgs = try {
            // The key comes from a fresh AppLoadingScreenArgs made by reflection, which needs a
            // no-argument constructor. A missing entry becomes an empty string, which the JSON
            // decoder rejects.
            val encodedArgs = savedStateHandle.get<String>(AppLoadingScreenArgs::class.java.newInstance().argName) ?: ""
            Json.decodeFromString<AppLoadingScreenArgs>(encodedArgs)
        } catch (e: Exception) {
            // Any failure in the lookup, the reflection or the decoding becomes this one
            // exception, so the view model cannot be built without valid arguments.
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        when (loadingScreenArgs.openType) {
            LoadingScreenRoute.INSTANCE -> {}

            LoadingWithIntroRoute.INSTANCE -> viewModelScope.launch {
                LoadingDataCoroutine(this@AppLoadingScreenViewModel).run()
            }
        }
        // Launched after the optional data coroutine, but both run concurrently in viewModelScope
        // and end when the view model is cleared.
        viewModelScope.launch {
            LoadingSceneCoroutine(this@AppLoadingScreenViewModel).run()
        }
    }

    companion object {

        fun handleLoadingState(viewModel: AppLoadingScreenViewModel) {
            viewModel.apply {
                when (viewModel.progressState.value) {
                    is LoadingProgress -> {
                        loadingState.value = LoadingScreenIdle
                    }

                    // Only the done state navigates, and the action passes the loading
                    // destination's route as popUpTo; any other state changes nothing.
                    LoadingScreenDone -> {
                        navigationManager.emit(
                            NavigateToDestinationAction(
                                ScreenRoutes.homeScreen,
                                true,
                                popUpTo = LoadingScreenDestination.route,
                            ),
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

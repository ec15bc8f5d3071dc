/*
 * Drives the splash step of the intro flow. startLoading sets progress to 0 and runs
 * SplashStartupCoroutine in viewModelScope. navigateToNextScreen chooses the next route from the
 * value stored by UserPreferenceAction. showError raises an unknown-error alert whose positive
 * action re-runs a given step. The companion's startSession launches navigateToNextScreen on the
 * scope of the model it is given. At construction, a coroutine sets isSplashVisible, which starts
 * as true, to false.
 */
package com.prinolix.ed.intro.splash

import alert.AlertType
import alert.AppForegroundService
import alert.StandardAlert
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import destination.LoadingScreenArgsDestination
import help.HelpService
import kotlinx.coroutines.launch
import app.navigation2.AppLoadingScreenArgs
import app.navigation2.LoadingScreenDestination
import app.navigation2.LoadingScreenRoute
import app.navigation2.NavEventDispatcher
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import shared.SplashRouter
import app.splash.SplashStartupCoroutine
import app.splash.SplashStepAction
import app.sync.SyncContext
import app.sync.UserPreferenceAction

class SplashScreenViewModel(
    val navigationManager: NavEventDispatcher,
    val sessionRepository: SyncContext,
    val tokenStorage: UserPreferenceAction,
    val preferences: SplashRouter,
    val helpService: HelpService,
    val appForegroundService: AppForegroundService
) : ViewModel() {

    /**
     * Null means loading has not started yet. startLoading sets it to 0f before the startup loader
     * runs.
     */
    val progress = mutableStateOf<Float?>(null)
    val isSplashVisible = mutableStateOf(true)

    init {
        viewModelScope.launch {
            isSplashVisible.value = false
        }
    }

    companion object {
        @JvmStatic
        fun startSession(model: SplashScreenViewModel) {
            model.viewModelScope.launch {
                model.navigateToNextScreen()
            }
        }
    }

    fun startLoading() {
        // Set before the launch, so progress is already 0f while the startup coroutine has not yet
        // run.
        progress.value = 0f

        viewModelScope.launch {
            // The startup loader (app data, languages) runs, then navigation goes on; it is
            // cancelled if the ViewModel is cleared.
            SplashStartupCoroutine(this@SplashScreenViewModel).run(this)
        }
    }

    /**
     * A null stored value sends the user to language selection; any other value goes to the
     * loading screen. Both routes clear the back stack up to the splash screen's route.
     */
    fun navigateToNextScreen() {
        val advancedValue = tokenStorage.getStoredValue()
        if (advancedValue == null) {
            navigationManager.emit(
                NavigateToDestinationAction(
                    destination = ScreenRoutes.languagesScreen,
                    inclusive = true,
                    popUpTo = ScreenRoutes.splashScreen.route
                )
            )
        } else {
            navigationManager.emit(
                NavigateToDestinationAction(
                    destination = LoadingScreenArgsDestination(
                        destination = LoadingScreenDestination,
                        args = AppLoadingScreenArgs(
                            openType = LoadingScreenRoute.INSTANCE
                        )
                    ),
                    inclusive = true,
                    popUpTo = ScreenRoutes.splashScreen.route
                )
            )
        }
    }

    /**
     * retryAction is wrapped in a lambda, so the step runs again only when the user takes the
     * alert's positive action, not at the moment the alert is emitted.
     */
    fun showError(retryAction: SplashStepAction) {
        appForegroundService.alerts.tryEmit(
            StandardAlert(
                positiveAction = { retryAction() },
                alertType = AlertType.UNKNOWN
            )
        )
    }
}

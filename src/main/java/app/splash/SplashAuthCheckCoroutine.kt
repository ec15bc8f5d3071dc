/*
 * Restores a saved sign-in during the splash and routes what follows. The auth service name and
 * email are read from the analytics shared preferences. A valid name sets SignedIn and starts the
 * energy socket, while a missing or failing one falls back to SilentSink and a coordinator sync.
 * The outcome then either starts loading, raises a no-connection alert, hides the splash or shows
 * an error screen, and both retries restart the session.
 */
package app.splash

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.NoConnectionError
import app.result.WrongDeviceTimeError
import app.sync.SyncContext
import auth.AuthViewModel
import auth.AuthType
import auth.SignedIn
import auth.SilentSink
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import alert.StandardAlert
import alert.AlertType
import app.result.Outcomes
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import com.tinder.scarlet.Lifecycle

class SplashAuthCheckCoroutine(
    private val viewModel: SplashScreenViewModel,
) {
    suspend fun run() {
        val syncContext: SyncContext = viewModel.sessionRepository
        val authVm = syncContext.authenticationService as AuthViewModel
        val analyticsAction = authVm.analytics

        val prefs = analyticsAction.sharedPreferences
        val authService = prefs.getString("USER_AUTH_SERVICE", null)

        val isSignedIn = if (authService != null) {
            try {
                // valueOf throws IllegalArgumentException for a name that matches no AuthType
                // constant, so the catch below treats it as signed out.
                val type = AuthType.valueOf(authService)
                authVm.authState.value =
                    SignedIn(type, analyticsAction.sharedPreferences.getString("USER_EMAIL", null))
                val syncManager = authVm.sessionHolder.energyNetworkService
                // Emitting Started into the Scarlet lifecycle delegate lets the socket connect,
                // and the energy request is sent after it.
                syncManager.socketConnectionLifecycle.delegate.onNext(Lifecycle.State.Started)
                syncManager.requestEnergyRetrieve()
                true
            } catch (e: Exception) {
                // A failure anywhere in this block, socket calls included, is sent to analytics
                // with its message and then handled like a missing service name.
                authVm.config.analytics.trackEvent(
                    AnalyticsEvent.onInitAuthStateFromSpError,
                    AnalyticsParam.key to (e.message ?: "null blyad")
                )
                authVm.authState.value = SilentSink.INSTANCE
                authVm.clearPending()
                false
            }
        } else {
            authVm.authState.value = SilentSink.INSTANCE
            authVm.clearPending()
            false
        }

        // A restored session needs no remote call; otherwise the coordinator produces the outcome
        val coordinateOutcome = if (isSignedIn) {
            Outcomes.success()
        } else {
            syncContext.coordinator.runSync()
        }
        when (coordinateOutcome) {
            is RemoteSuccessResult ->
                viewModel.startLoading()

            is RemoteErrorResult -> {
                when (coordinateOutcome.error) {
                    is NoConnectionError -> {
                        // The alert's action is step 4, which calls startSession to run the splash
                        // session again.
                        viewModel.appForegroundService.alerts.tryEmit(
                            StandardAlert(
                                AlertType.NO_INTERNET_CONNECTION,
                                SplashStepAction(viewModel, 4)::runStep
                            )
                        )
                    }

                    is WrongDeviceTimeError -> {
                        // Wrong device time only hides the splash, and no retry is offered.
                        viewModel.isSplashVisible.value = false
                    }

                    else -> {
                        // Step 5 also calls startSession, so this error screen retries the same
                        // way as the no-connection alert.
                        viewModel.showError(SplashStepAction(viewModel, 5))
                    }
                }
            }
        }
    }
}

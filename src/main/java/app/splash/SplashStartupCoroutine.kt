/*
 * Loads the startup preferences and decides where the splash goes next. On success the flow moves
 * on to the next screen. On any error it first cancels the job behind the passed scope and clears
 * the progress. The error type then selects an alert, navigation, a hidden splash or an error
 * screen, and each retry is a SplashStepAction step.
 */
package app.splash

import app.result.AppVersionNotSupportedError
import app.result.EmptyDataError
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.UnauthorizedHttpError
import app.result.WrongDeviceTimeError
import alert.AlertType
import alert.StandardAlert
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Coroutine for startup validation logic
 */
class SplashStartupCoroutine(
    private val viewModel: SplashScreenViewModel
) {

    suspend fun run(savedScope: CoroutineScope) {
        when (val result = viewModel.preferences.load()) {
            is RemoteSuccessResult -> viewModel.navigateToNextScreen()
            is RemoteErrorResult -> {
                // Cancelling that job also cancels every child coroutine started in it, before the
                // error is handled.
                savedScope.coroutineContext.job.cancel()
                // Null progress is different from 0.0f, which steps 1 and 3 set when the user
                // retries.
                viewModel.progress.value = null


                // No connection retries with step 2, which reloads without resetting progress.
                // Unauthorized moves on as if the load had worked. An unsupported app version
                // forces an update through step 6.
                when (result.error) {
                    is NoConnectionError -> viewModel.appForegroundService.alerts.tryEmit(
                        StandardAlert(AlertType.NO_INTERNET_CONNECTION, SplashStepAction(viewModel, 2)::runStep)
                    )

                    is app.result.EmptyDataError -> {

                        // Empty data is still accepted when a stored token exists. Without a
                        // token, the error screen offers step 1, which resets progress to 0 and
                        // reloads.
                        if (viewModel.tokenStorage.getStoredValue() != null) {
                            viewModel.navigateToNextScreen()
                        } else {
                            viewModel.showError(SplashStepAction(viewModel, 1))
                        }
                    }

                    is AppVersionNotSupportedError -> viewModel.appForegroundService.alerts.tryEmit(
                        StandardAlert(AlertType.FORCE_UPDATE, SplashStepAction(viewModel, 6)::runStep)
                    )

                    is UnauthorizedHttpError -> viewModel.navigateToNextScreen()
                    is WrongDeviceTimeError -> viewModel.isSplashVisible.value = false

                    else -> viewModel.showError(SplashStepAction(viewModel, 3))
                }
            }
        }
    }
}

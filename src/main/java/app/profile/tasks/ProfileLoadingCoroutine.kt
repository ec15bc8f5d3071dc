/*
 * Calls deleteAccount on the API reached through userRepository while the loading state is shown.
 * A connection error shows the no-internet message, and other errors offer a retry through
 * ProfileActionLambda. Success navigates to the splash screen and pops back to the home route
 * inclusively.
 */
package app.profile.tasks

import com.prinolix.ed.profile.ProfileScreenViewModel
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the initialization use case and navigates on success.
 */
class ProfileLoadingCoroutine(private val viewModel: ProfileScreenViewModel) {

    suspend fun run(coroutineScope: CoroutineScope): Unit = viewModel.run {
        isLoading.value = true
        // The cast throws ClassCastException if userRepository is not an AuthViewModel.
        val fold = (userRepository as AuthViewModel).repository.api.deleteAccount()
        isLoading.value = false
        when (fold) {
            is RemoteErrorResult -> when (fold.error) {
                is NoConnectionError -> showNoInternetError()
                else -> showUnknownError { ProfileActionLambda(this, 7).runAction() }
            }
            is RemoteSuccessResult -> navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.splashScreen, inclusive = true, popUpTo = ScreenRoutes.homeScreen.route))
        }
    }

}

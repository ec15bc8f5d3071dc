package app.profile.tasks

import com.prinolix.ed.profile.ProfileScreenViewModel
import domain.Failure
import domain.NoInternetError
import domain.Success
import kotlinx.coroutines.CoroutineScope
import navigation.StartRoute

/**
 * Runs the initialization use case and navigates on success.
 */
class ProfileLoadingCoroutine(private val viewModel: ProfileScreenViewModel) {

    /**
     * coroutineScope is not used.
     */
    suspend fun run(coroutineScope: CoroutineScope): Unit = viewModel.run {
        isLoading.value = true
        val fold = initializationUseCase.execute()
        // Loading is cleared before branching, so error dialogs and navigation never appear while
        // still loading. The retry runs initialUseCase again.
        isLoading.value = false
        when (fold) {
            is Failure -> when (fold.error) {
                is NoInternetError -> showNoInternetError()
                else -> showUnknownErrorWithRetry { initialUseCase() }
            }
            is Success -> navigator.events.tryEmit(StartRoute)
        }
    }

}

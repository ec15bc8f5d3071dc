package app.profile.tasks

import com.google.android.gms.tasks.OnFailureListener
import com.prinolix.ed.profile.ProfileScreenViewModel

/**
 * Reports a failed sign-in request and stops the loading state.
 */
class ProfileFailureHandler(private val viewModel: ProfileScreenViewModel) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // This failure carries no status code, so null is logged. Loading is then cleared so the
        // screen does not stay busy.
        viewModel.onGoogleSignInError(null, exception.message)
        viewModel.isLoading.value = false
    }

}

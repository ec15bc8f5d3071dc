package app.profile.tasks

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.prinolix.ed.profile.ProfileScreenViewModel

/**
 * A failed One Tap sign-in request: logs the error code (when the failure is an ApiException)
 * and its message, which also clears the view model's loading flag.
 */
class SignInFailureHandler(private val model: ProfileScreenViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        model.onGoogleSignInError((e as? ApiException)?.statusCode, e.message)
    }
}

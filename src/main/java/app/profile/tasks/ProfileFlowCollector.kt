/*
 * Passes a variant-1 SignInCollector for the model to the b call on the Google sign-in service's
 * events().
 */
package app.profile.tasks

import com.prinolix.ed.profile.ProfileScreenViewModel
import h40.f0_2

class ProfileFlowCollector(
    val model: ProfileScreenViewModel
) : suspend (f0_2) -> Unit {

    override suspend fun invoke(scope: f0_2) {
        val service = model.googleSignInService
        service.events().b(SignInCollector(model, 1))
    }
}

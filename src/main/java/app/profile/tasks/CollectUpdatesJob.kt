/*
 * Forwards each auth state value to a new kind-0 ProfileActionHandler, suspending for as long as
 * the flow keeps collecting.
 */
package app.profile.tasks

import auth.AuthViewModel
import com.prinolix.ed.profile.ProfileScreenViewModel

/** Collects auth state updates. */
class CollectUpdatesJob(private val model: ProfileScreenViewModel) {
    suspend fun run() {
        (model.userRepository as AuthViewModel).authState.collect { ProfileActionHandler(model, 0).emit(it) }
    }
}

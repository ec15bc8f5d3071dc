package app.profile.tasks

import auth.AuthViewModel
import com.prinolix.ed.profile.ProfileScreenViewModel

/** Collects auth state updates. */
class CollectUpdatesJob(private val model: ProfileScreenViewModel) {
    /**
     * The cast throws unless source is an AuthViewModel; collect suspends until cancelled.
     */
    suspend fun run() {
        (model.sceneRepository.source as AuthViewModel).authState.collect { model.collectAuthProfileState(it) }
    }
}

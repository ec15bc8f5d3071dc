package repository

import com.prinolix.ed.profile.ProfileScreenViewModel
import kotlinx.coroutines.flow.Flow

// The profile's data: loads and refreshes it, streams the avatar and feeds updates to the view
// model for as long as it lives.
interface SyncRepository {
    val avatarFlow: Flow<Any?>

    suspend fun collectUpdatesJob(viewModel: ProfileScreenViewModel)

    suspend fun loadProfile()

    suspend fun refresh()
}

package status

import kotlinx.coroutines.flow.MutableStateFlow

// Reaches the status preferences and holds the avatar the profile shows.
interface OverrideUserStatusHolder {
    val repository: SeasonsStatusHolder.Repository
    val avatarFlow: MutableStateFlow<Any?>
}

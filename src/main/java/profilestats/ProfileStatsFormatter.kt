package profilestats

import app.flow.StatusSync
import kotlinx.coroutines.flow.MutableStateFlow
import status.OverrideUserStatusHolder
import status.SeasonsStatusHolder

/**
 * Reaches the status preferences of [statusSync] (as [ProfileStatsMapper]) and holds the avatar
 * the profile shows.
 */
class ProfileStatsFormatter(val statusSync: StatusSync) : OverrideUserStatusHolder {
    override val repository: SeasonsStatusHolder.Repository = ProfileStatsMapper(statusSync).repository

    override val avatarFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
}

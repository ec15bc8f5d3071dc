package profilestats

import app.flow.StatusSync
import kotlinx.coroutines.flow.MutableStateFlow
import status.CurrentStatusServiceHolder
import status.model.Status

/**
 * Reads the player's status kept by [repository]; [kind] selects the reading. The profile reads
 * the current status through [service].
 */
class ProfileStatsQuery(val repository: StatusSync, val kind: Int) : CurrentStatusServiceHolder {
    override val service: CurrentStatusServiceHolder.Service = object : CurrentStatusServiceHolder.Service {
        override val status: MutableStateFlow<Status?> get() = repository.statusFlow
    }
}

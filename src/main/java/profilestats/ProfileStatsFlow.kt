package profilestats

import app.flow.StatusSync
import kotlinx.coroutines.flow.MutableStateFlow
import status.StatusFlowHolder
import status.model.Status

/**
 * Hands the profile one of the status flows [statusSync] keeps; [kind] 1 is the current status,
 * any other kind the status list (the profile picks the flow by kind).
 */
class ProfileStatsFlow(val statusSync: StatusSync, override val kind: Int) : StatusFlowHolder {
    override val repository: StatusFlowHolder.Repository = object : StatusFlowHolder.Repository {
        override val statusFlow: MutableStateFlow<Status?> get() = statusSync.statusFlow
        override val statusListFlow: MutableStateFlow<List<Status>> get() = statusSync.statusListFlow

        // The latest status list the profile received.
        override var statusesList: List<Status> = emptyList()
    }
}

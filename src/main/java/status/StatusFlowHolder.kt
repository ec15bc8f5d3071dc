package status

import kotlinx.coroutines.flow.MutableStateFlow
import status.model.Status

// Hands the profile one of its repository's status flows: kind 1 the current status, any other
// kind the status list.
interface StatusFlowHolder {
    val kind: Int
    val repository: Repository

    interface Repository {
        val statusFlow: MutableStateFlow<Status?>
        val statusListFlow: MutableStateFlow<List<Status>>
        var statusesList: List<Status>
    }
}

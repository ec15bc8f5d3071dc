package status

import kotlinx.coroutines.flow.MutableStateFlow
import status.model.Status

// The service that holds the player's current status.
interface CurrentStatusServiceHolder {
    val service: Service

    interface Service {
        val status: MutableStateFlow<Status?>
    }
}

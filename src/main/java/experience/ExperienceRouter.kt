/*
 * Exposes one of the socket state holder's flows as a read-only StateFlow. Type 0 selects
 * currentSocket, and every other type selects retryCount.
 */
package experience

import app.socket.SocketStateHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExperienceRouter(
    val experienceDomainService: SocketStateHolder,
    val type: Int
) {
    fun resolveDestination(): StateFlow<*> = when (type) {
        0 -> experienceDomainService.currentSocket.asStateFlow()
        else -> experienceDomainService.retryCount.asStateFlow()
    }
}

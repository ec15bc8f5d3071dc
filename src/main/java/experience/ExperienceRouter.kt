package experience

import app.socket.SocketStateHolder
import k40.h0_2

class ExperienceRouter(
    val experienceDomainService: SocketStateHolder,
    val type: Int
) {
    /**
     * Type 0 wraps currentSocket; any other type wraps retryCount.
     */
    fun resolveDestination(): h0_2 = when (type) {
        0 -> h0_2(experienceDomainService.currentSocket)
        else -> h0_2(experienceDomainService.retryCount)
    }
}

/*
 * Wraps a SocketStateHolder so it can be passed around as experienceDomainService.
 */
package experience2

import app.socket.SocketStateHolder

class ExperienceDomainHolder(
    val experienceDomainService: SocketStateHolder,
)

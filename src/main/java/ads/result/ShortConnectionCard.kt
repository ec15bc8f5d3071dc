package ads.result

/**
 * A connection state of the energy socket: SocketStats sets its open connection count to 1 on it.
 */
class ShortConnectionCard

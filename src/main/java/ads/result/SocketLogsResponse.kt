package ads.result

/**
 * A log response of the energy socket: SocketStats sets its pending count to 1 on it.
 */
class SocketLogsResponse

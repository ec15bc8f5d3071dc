package ads.result

/**
 * An error state of the energy socket: SocketStats adds one to its error count for each.
 */
class SocketErrorState

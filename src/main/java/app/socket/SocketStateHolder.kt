package app.socket

import app.energy4.EnergyFlowProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holder for socket state flows.
 */
class SocketStateHolder(
  private val socketsNetworkRepository: EnergyFlowProvider,
  ioDispatcher: CoroutineDispatcher
) {

  // Socket server info
  val onlineCount = MutableStateFlow(0)
  val pendingCount = MutableStateFlow(0)
  val retryCount = MutableStateFlow(0)
  /**
   * Starts null, so there is no current server until one is assigned.
   */
  val currentSocket = MutableStateFlow<RemoteServer?>(null)
  val currentMessage = MutableStateFlow<String?>(null)

  /**
   * Collection begins at construction, so each instance opens its own subscription to the energy
   * flow on the IO dispatcher.
   */
  init {
    val socketScope = CoroutineScope(ioDispatcher)
    socketScope.launch {
      socketsNetworkRepository.getEnergyFlow()
        .collect { data ->
          // All socket state updates are managed here: an update means the socket has a server.
          if (data != null && currentSocket.value == null) currentSocket.value = RemoteServer()
        }
    }
  }
}

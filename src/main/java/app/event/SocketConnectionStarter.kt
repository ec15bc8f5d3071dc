/*
 * Collects the socket API's response stream and passes each text message, decoded into
 * EnergySocketUpdateData, to EnergySocketManager.handleSocketEvent. start suspends for as long as
 * collection runs, so it needs its own coroutine. An exception from decoding or handling
 * propagates out of collect and ends the loop.
 */
package app.event

import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import energy.model.EnergySocketUpdateData
import serialization.provideDefaultDispatcher

class SocketConnectionStarter(val manager: EnergySocketManager) {

    suspend fun start() {
        manager.energySocketApi.observeResponse().collect { event ->
            // Only text messages carry socket updates; they are decoded and handed to the manager.
            if (event is WebSocket.Event.OnMessageReceived) {
                val message = event.message
                if (message is Message.Text) {
                    manager.handleSocketEvent(provideDefaultDispatcher().decodeFromString(EnergySocketUpdateData.serializer(), message.value))
                }
            }
        }
    }
}

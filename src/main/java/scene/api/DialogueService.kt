/*
 * Scarlet socket contract: observeResponse streams WebSocket events as a Flow, and postBody sends
 * the given string over the socket.
 */
package scene.api

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface DialogueService {
    @Receive
    fun observeResponse(): Flow<WebSocket.Event>

    @Send
    fun postBody(body: String)
}

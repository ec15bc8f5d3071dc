package com.prinolix.ed.domain.internal.energy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsReporter
import app.auth.ServerSession
import app.auth.TokenRefreshApi
import app.auth2.AuthTokenHolder
import app.auth2.AuthenticatorHandler
import app.energy4.EnergyFlowProvider
import app.event.EnergySocketManager
import app.io.ForwardingSink
import app.telemetry.AnalyticsTracker
import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scene.api.DialogueService
import stubs.server.ReplacementServer

// The energy socket of a signed-in account on the replacement backend: EnergySocketManager decodes the
// backend's retrieve/update messages into its snapshot and EnergyController takes energy, max, mistake cost
// and tell-a-friend reward from it (energyStartJob). A game mistake lowers energy by the cost at once and is
// sent as an action the backend applies; a tell-a-friend reward is capped at max energy and uses up the
// remaining count, and the backend's answer agrees with the local values.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnergyFromSocketTest {
    private val server = ReplacementServer.start(0, null)
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After fun stop() = server.close()

    // What the app's Scarlet service does for DialogueService: text frames in as events, bodies out as frames.
    private class Socket(client: OkHttpClient, url: String) : DialogueService {
        private val events = Channel<WebSocket.Event>(Channel.UNLIMITED)
        private val socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                events.trySend(WebSocket.Event.OnMessageReceived(Message.Text(text)))
            }
        })
        override fun observeResponse() = events.receiveAsFlow()
        override fun postBody(body: String) { socket.send(body) }
    }

    private suspend fun <T> MutableStateFlow<T>.becomes(value: T) = withTimeout(10_000) { first { it == value } }

    @Test
    fun localChangesFollowTheRulesAndTheBackendAgrees() = runBlocking {
        val account = ServerSession(context, server).signedIn()
        val socket = EnergySocketManager(
            Socket(account.callFactory() as OkHttpClient, server.socketUrl()), ForwardingSink(),
            AuthenticatorHandler(AuthTokenHolder(context), account.create(TokenRefreshApi::class.java)),
            AnalyticsReporter(AnalyticsTracker()), Dispatchers.IO,
        )
        val energy = EnergyController(EnergyFlowProvider(socket), Dispatchers.IO)
        energy.energy.becomes(10)
        energy.gameMistakeCost.becomes(1)
        energy.tellAFriendReward.becomes(3)
        energy.tellAFriendCount.becomes(1)

        energy.applyChangeAction(EnergyChangeAction.OnGameMistake)
        assertEquals(9, energy.energy.value)
        withTimeout(10_000) { socket.dataState.first { it?.energyAmount == 9 } }

        energy.applyChangeAction(EnergyChangeAction.OnTellAFriend)
        // Waited for, not read at once: the backend's snapshot answering the mistake (energy 9) can still
        // reach the controller after this change and is then followed by the answer to this one.
        energy.energy.becomes(10)
        energy.tellAFriendCount.becomes(0)
        val answer = withTimeout(10_000) { socket.dataState.first { it?.tellAFriendAmount == 0 } }!!
        assertEquals(10, answer.energyAmount)
    }
}

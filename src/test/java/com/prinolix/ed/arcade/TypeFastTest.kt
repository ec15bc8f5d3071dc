package com.prinolix.ed.arcade

// Type Fast, OpenTypeFast: opening takes a type-fast attempt on the energy socket (3 -> 2) and shows the tutorial
// round's intro dialogue, whose tap starts the round: the word to type, the seconds left and the two opponents. The
// player types the data set's four words faster than the opponents and wins: OnTypeFastWin adds the type-fast energy
// on the socket (the server's energy 5 -> 6). Continue shows the round's dialogue again; played again without typing,
// the opponents finish first and the round is lost: the server's energy stays.
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.di2.AppComponent
import app.navigation2.QuizScene
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.texts
import com.prinolix.ed.MainActivity
import com.prinolix.ed.domain.internal.energy.EnergyController
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TypeFastTest {
    companion object {
        private lateinit var server: ReplacementServer
        // The player starts below the energy maximum, so a won round's energy shows.
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server { it.getJSONObject("start").put("energy", 5) }
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private val words = listOf("hello", "hi", "goodbye", "welcome")

    @Test
    fun aRoundIsWonForEnergyAndOneLost() {
        lateinit var energy: EnergyController
        lateinit var component: AppComponent
        // Only the developer arcade list opens Type Fast (its item sends this on the home channel).
        val activity = ArcadeScreen.open(QuizScene.INSTANCE) { component = it; energy = it.lazyEnergy.get() as EnergyController; energy.typeFastAttempts.value == 3 }
        AppStart.waitFor(activity) { "Ready for a game?" in it }
        AppStart.waitFor(activity) { energy.typeFastAttempts.value == 2 }
        assertEquals(5, serverEnergy(component))

        // The round: after its 3.5 s start, each word shown is typed and checked.
        AppStart.tap(activity, "Ready for a game?", 0)
        AppStart.waitFor(activity) { texts -> words.any { it in texts } }
        AppStart.settle(4)
        AppStart.screenshot(activity, "type-fast.png")
        repeat(words.size) {
            val word = texts(activity).first { it in words }
            type(activity, word)
            AppStart.tap(activity, "Check", 1)
        }
        AppStart.until({ "the round is won: ${texts(activity)}" }, Duration.ofMillis(500)) { layOut(activity); "You won!" in texts(activity) }
        AppStart.screenshot(activity, "type-fast-won.png")
        AppStart.until({ "the server's energy: ${serverEnergy(component)}" }) { serverEnergy(component) == 6 }

        // Continue: the round's dialogue again; its tap plays the round once more, left to the opponents.
        AppStart.tap(activity, "Continue", 1)
        AppStart.waitFor(activity) { "Ready for a game?" in it }
        AppStart.tap(activity, "Ready for a game?", 1)
        // A wrong word checked: marked wrong and taken out.
        AppStart.waitFor(activity) { texts -> words.any { it in texts } }
        AppStart.settle(4)
        type(activity, "xyz")
        AppStart.tap(activity, "Check", 1)
        AppStart.until({ "the round is lost: ${texts(activity)}" }, Duration.ofMillis(1000)) { layOut(activity); "You have not passed the quiz" in texts(activity) }
        assertEquals(6, serverEnergy(component))
    }

    /**
     * Draws the window as a device's frame does: Compose measures and lays out its nodes in the draw pass, which
     * Robolectric's looper runs no frame of here, and the opponents' typing scrolls their rows, which waits for their
     * first layout.
     */
    private fun layOut(activity: MainActivity) {
        val view = activity.window.decorView
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    private fun type(activity: MainActivity, text: String) {
        AppStart.nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppStart.settle(0, 50)
    }

    /** The player's energy on the server: its energy socket's answer to "retrieve". */
    private fun serverEnergy(component: AppComponent): Int {
        val answers = LinkedBlockingQueue<String>()
        val request = Request.Builder().url(server.socketUrl() + "?token=" + component.authTokenHolder.get().getAccessToken()).build()
        val socket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { answers.add(text) }
        })
        socket.send("{\"action\":\"retrieve\"}")
        val answer = answers.poll(10, TimeUnit.SECONDS) ?: error("no answer on the energy socket")
        socket.close(1000, null)
        return Regex("\"energy\":\\{\"amount\":(\\d+)").find(answer)?.groupValues?.get(1)?.toInt() ?: error(answer)
    }
}

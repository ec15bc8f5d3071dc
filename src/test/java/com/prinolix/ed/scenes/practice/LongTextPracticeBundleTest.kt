package com.prinolix.ed.scenes.practice

// Long-text practice bundle: the server serves scene 104 with a long-text bundle (practice type 3) of two of its games
// beside its default bundle (the data set has no media practice of its own, so the test serves an edited copy). The
// scene's practice, opened from the map by taps, runs the long-text bundle first: its text stands above its games, which are answered by taps; the
// default bundle's games follow.
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.prinolix.ed.domain.internal.energy.EnergyController
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ReplacementServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LongTextPracticeBundleTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            val data = Files.createTempDirectory("server-data").toFile()
            File(System.getProperty("project.root"), "stubs/server/data").copyRecursively(data)
            val file = File(data, "scenes/104.json")
            val scene = JSONObject(file.readText())
            val practice = scene.getJSONArray("practice")
            // The long-text bundle: the default bundle's games, of which it runs the millionaire and the true/false.
            val text = JSONObject(practice.getJSONObject(0).toString())
            val frames = text.getJSONArray("practiceFrames")
            text.put("practiceFrames", JSONArray((0 until frames.length()).map { frames.getJSONObject(it) }.filter { it.getInt("frame_id") in listOf(402, 407) }))
            fun word(value: String) = JSONObject(mapOf("value" to value, "color" to JSONObject.NULL, "cursive" to 0, "bold" to 0, "listenable" to 0, "underline" to 0))
            val sentence = JSONObject(mapOf("id" to 1, "listenable" to 0, "sentenceWords" to JSONArray(listOf(word("Lumi"), word("meets"), word("a"), word("friend.")))))
            text.getJSONObject("practice_info").put("practice_type", 3).put("text_data", JSONObject(mapOf(
                "content_order" to JSONArray(listOf(JSONObject(mapOf("id" to 1, "type" to 0)))),
                "images_data" to JSONArray(),
                "text_data" to JSONArray(listOf(JSONObject(mapOf("id" to 1, "items" to JSONArray(listOf(sentence)))))),
            )))
            practice.put(text)
            file.writeText(scene.toString())
            server = ReplacementServer.start(0, data.toPath())
            System.setProperty("app.server.url", server.baseUrl())
            System.setProperty("app.socket.url", server.socketUrl())
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun theLongTextStandsAboveItsGamesAndTheDefaultGamesFollow() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val connectivity = ApplicationProvider.getApplicationContext<ApplicationClass>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // From the map by taps: the chapter, the English notice, the carousel's next page (scene 104), Practice.
        val activity = AppStart.toMap()
        fun tap(text: String) = AppStart.tap(AppStart.nodes(activity).filter { text in AppStart.texts(it) }
            .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.last())
        // Home's navigation takes no second request within 1.1 s (wall time) of the last one.
        fun afterTheGuard(text: String) { AppStart.waitOutHomeGuard(); tap(text) }
        afterTheGuard("First steps")
        AppStart.waitFor(activity) { "Greetings" in it }
        afterTheGuard("Greetings")
        AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        AppStart.waitFor(activity) { "Story" in it && "Next" in it }
        tap("Next")
        val energy = component.lazyEnergy.get() as EnergyController
        AppStart.until { energy.energy.value > 0 }
        afterTheGuard("Practice")
        AppStart.waitFor(activity) { "Lumi meets a friend." in it && "You meet a friend. You say ..." in it }
        val screen = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(bitmap))
        File(System.getProperty("project.root"), "build/app/target/practice-longtext.png").outputStream()
            .use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        tap("Hello")
        Thread.sleep(1600); tap("Check")
        AppStart.waitFor(activity) { "Lumi meets a friend." in it && "'Hello' is a greeting." in it }
        tap("True")
        Thread.sleep(1600); tap("Check")
        AppStart.waitFor(activity) { "Read the word and spell it." in it && "Lumi meets a friend." !in it }
    }
}

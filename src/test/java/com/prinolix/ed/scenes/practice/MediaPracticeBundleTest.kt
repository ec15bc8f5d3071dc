package com.prinolix.ed.scenes.practice

// Media practice bundles: the server serves scene 103 with an audio bundle (practice type 2, its file the data
// set's line_hello.wav) and scene 104 with a video bundle (practice type 1, media/video_lesson.mp4) beside its default
// bundle, each running two of scene 104's games (the data set has no media practice of its own, so the test serves an
// edited copy). From the map by taps: scene 103's practice shows the audio task's play control, played and stopped by taps
// (the media player's shadow knows the file as a minute-long clip), then its games, answered by taps, and back to the carousel; scene 104's
// practice opens the video sheet over the screen: the player over the file the server served, playing as the task
// asks, with its controls; its display switch turns it to full screen and back, its close drops it, and the games
// follow.
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import com.prinolix.ed.domain.internal.energy.EnergyController
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ReplacementServer
import video.VideoPlayerView
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPracticeBundleTest {
    companion object {
        private lateinit var server: ReplacementServer
        private val root = File(System.getProperty("project.root"))

        @JvmStatic @BeforeClass fun start() {
            val data = Files.createTempDirectory("server-data").toFile()
            File(root, "stubs/server/data").copyRecursively(data)
            val games = JSONObject(File(data, "scenes/104.json").readText()).getJSONArray("practice").getJSONObject(0)
            // A media bundle: scene 104's default bundle, of which it runs the millionaire and the true/false.
            fun bundle(type: Int, media: String, file: String) = JSONObject(games.toString()).also { bundle ->
                val frames = bundle.getJSONArray("practiceFrames")
                bundle.put("practiceFrames", JSONArray((0 until frames.length()).map { frames.getJSONObject(it) }.filter { it.getInt("frame_id") in listOf(402, 407) }))
                bundle.getJSONObject("practice_info").put("practice_type", type)
                    .put(media, JSONObject(mapOf("url" to "{base}/media/$file", "type" to 0, "version" to 1700000000)))
            }
            fun edit(scene: Int, change: (JSONArray) -> Unit) = File(data, "scenes/$scene.json").let { file ->
                file.writeText(JSONObject(file.readText()).also { change(it.getJSONArray("practice")) }.toString())
            }
            edit(103) { it.put(bundle(2, "audio_data", "line_hello.wav")) }
            edit(104) { it.put(bundle(1, "video_data", "video_lesson.mp4")) }
            server = ReplacementServer.start(0, data.toPath())
            System.setProperty("app.server.url", server.baseUrl())
            System.setProperty("app.socket.url", server.socketUrl())
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private lateinit var activity: MainActivity

    private fun tap(text: String) = AppStart.tap(AppStart.nodes(activity).filter { text in AppStart.texts(it) }
        .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.last())

    // Home's navigation takes no second request within 1.1 s (wall time) of the last one.
    private fun afterTheGuard(text: String) { AppStart.waitOutHomeGuard(); tap(text) }

    private fun shows(vararg texts: String) = AppStart.waitFor(activity) { shown -> texts.all { it in shown } }

    /** The chapter's scene [title] opened in the carousel (the English-content notice accepted by its right button). */
    private fun openScene(title: String) {
        afterTheGuard(title)
        AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        shows("Story", "Theory", "Next")
    }

    private fun screenshot(name: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(root, "build/app/target/practice-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun player() = views(activity.window.decorView).filterIsInstance<VideoPlayerView>().singleOrNull()

    @Test
    fun anAudioAndAVideoBundlePlayAboveTheirGames() {
        // The media player's shadow plays any file as a minute-long clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val connectivity = ApplicationProvider.getApplicationContext<ApplicationClass>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        activity = AppStart.toMap()
        afterTheGuard("First steps")
        shows("Greetings")
        openScene("Greetings")
        val energy = component.lazyEnergy.get() as EnergyController
        AppStart.until { energy.energy.value > 0 }

        // Scene 103: the audio task's play control above the games.
        afterTheGuard("Practice")
        shows("\u25B6", "You meet a friend. You say ...")
        tap("\u25B6")
        // Playing: the stop control, and the position the audio player polls moves on.
        shows("\u25A0", "You meet a friend. You say ...")
        AppStart.until({ "${AppStart.texts(activity)}" }) { AppStart.texts(activity).any { it.endsWith("s") && it.dropLast(1).toIntOrNull()?.let { s -> s > 0 } == true } }
        screenshot("audio")
        tap("\u25A0")
        shows("\u25B6")
        tap("Hello")
        Thread.sleep(1600); tap("Check")
        shows("'Hello' is a greeting.")
        tap("True")
        Thread.sleep(1600); tap("Check")
        // Its two games answered, the practice ends: the scene closes to the carousel.
        shows("Greetings", "Story", "Theory", "Next")

        // Scene 104: the video sheet over the practice, playing the file the server served.
        tap("Next")
        afterTheGuard("Practice")
        shows("\u23EA", "\u23E9", "\u26F6", "\u2715", "You meet a friend. You say ...")
        AppStart.until({ "the player plays" }) { player()?.exoPlayer?.playWhenReady == true }
        val file = File(player()!!.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.path!!)
        assertArrayEquals(File(root, "stubs/server/data/media/video_lesson.mp4").readBytes(), file.readBytes())
        shows("\u23F8")
        screenshot("video")
        // The display switch: full screen, then the small window again.
        tap("\u26F6")
        AppStart.settle()
        screenshot("video-fullscreen")
        assertEquals(activity.window.decorView.width, player()!!.width)
        tap("\u26F6")
        AppStart.settle()
        // Its close stops and drops the sheet; the games are answered by taps.
        tap("\u2715")
        AppStart.until({ "the sheet closed" }) { player() == null }
        tap("Hello")
        Thread.sleep(1600); tap("Check")
        shows("'Hello' is a greeting.")
        tap("True")
        Thread.sleep(1600); tap("Check")
        // The default bundle follows.
        shows("Read the word and spell it.")
    }
}

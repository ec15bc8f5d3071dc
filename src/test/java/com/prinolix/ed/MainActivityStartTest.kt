package com.prinolix.ed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stubs.server.ReplacementServer

// The app's start on its own classes: the manifest's ApplicationClass is created and injected (work manager
// config, OneSignal, AppsFlyer, Unity Ads stand-ins), then MainActivity loads the native-lib stand-in, starts
// App Center, enqueues the notification worker, sets its Compose content (the nav host on the start
// destination) and gets its view models from the app component through BaseActivity's factory.
// The screen it shows (the first run's language choice) is written to build/app/target/start-screen.png (README: starting the program).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {
    // The app's base URLs point at the replacement server (AppModule reads these settings when the application
    // is created, so they are set before it).
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun startsOnTheFirstScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is ApplicationClass)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        // setContent put a ComposeView holding the composed nav host into the content frame.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val compose = content.getChildAt(0)
        assertTrue(compose is ComposeView)
        assertTrue((compose as ComposeView).hasComposition)
        assertTrue(compose.childCount > 0)

        // The view models of the start come from the app's component.
        assertNotNull(activity.mainViewModel.navigationManager)
        assertNotNull(activity.foregroundViewModel)
        assertEquals(false, activity.isFinishing)

        // The start destination (ScreenRoutes.splashScreen, "splash_destination") is composed: its splash signs in
        // silently against the server (anonymous registration) and, with no language stored yet, goes on to the
        // languages screen, which lists the server's languages.
        AppStart.waitFor(activity) { "English" in it && "Deutsch" in it }

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(System.getProperty("project.root"), "build/app/target/start-screen.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

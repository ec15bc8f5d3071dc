package com.prinolix.ed.settings.ui.personal

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.time.Duration

// Settings hub & personal toggles (T1): from the start the user opens home and its settings, taps PERSONAL in
// the settings list and turns the music switch off. The choice is stored (should_play_background_music) and
// the switch shows it off, while the sound and vibration switches stay on.
@RunWith(RobolectricTestRunner::class)
class SettingsPersonalTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun switches(activity: MainActivity) =
        nodes(activity).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    @Test
    fun turnsMusicOffFromThePersonalPage() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val prefs = component.lazyPrefs.get()
        val activity = AppStart.toLanguages()
        settle()
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen))
        settle()
        component.lazySpeaker.get().emit(NavigateToDestinationAction(ScreenRoutes.settings))
        settle()
        click(nodes(activity).first { "PERSONAL" in texts(it) })
        assertEquals(listOf(ToggleableState.On, ToggleableState.On, ToggleableState.On), switches(activity))

        click(nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } != null })

        assertFalse(prefs.sharedPreferences.getBoolean("should_play_background_music", true))
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On, ToggleableState.On), switches(activity))
    }
}

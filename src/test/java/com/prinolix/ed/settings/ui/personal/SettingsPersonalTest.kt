package com.prinolix.ed.settings.ui.personal

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

// Settings hub & personal toggles: from the start the user opens home and its settings, taps Personal in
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

    private fun switches(activity: MainActivity) =
        nodes(activity).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } }

    @Test
    fun turnsMusicOffFromThePersonalPage() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val prefs = component.lazyPrefs.get()
        // From the map, home's bottom bar opens the settings.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Settings")
        tap(activity, "Personal")
        assertEquals(listOf(ToggleableState.On, ToggleableState.On, ToggleableState.On), switches(activity))

        tap(nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } != null })

        assertFalse(prefs.sharedPreferences.getBoolean("should_play_background_music", true))
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On, ToggleableState.On), switches(activity))
    }
}

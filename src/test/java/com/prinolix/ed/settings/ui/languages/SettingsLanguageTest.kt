package com.prinolix.ed.settings.ui.languages

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

// Settings / language: from the start (English picked) to the map, the user opens the settings from home's
// bottom bar and taps Language in the settings list; the languages page's confirm stays off until a language other
// than the stored one is picked, picks Deutsch and confirms. The pick is stored as the app language
// (selected_app_language_id) and the app goes on to a fresh home, leaving the languages page.
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun picksAndStoresALanguage() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val prefs = component.lazyPrefs.get()
        // English picked at the start (the server's languages: English, Deutsch); from the map, home's bottom bar
        // opens the settings.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Settings")
        tap(activity, "Language")
        assertTrue(texts(activity).toString(), "English" in texts(activity) && "Deutsch" in texts(activity))
        // The stored language is the selection at load: confirming is off until another one is picked.
        fun confirm() = nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }
        assertTrue(SemanticsProperties.Disabled in confirm().config)

        tap(activity, "Deutsch")
        assertFalse(SemanticsProperties.Disabled in confirm().config)
        tap(confirm())

        assertEquals("de-DE", prefs.getLanguageCode())
        assertFalse(texts(activity).toString(), "Deutsch" in texts(activity) || "English" in texts(activity))
    }
}

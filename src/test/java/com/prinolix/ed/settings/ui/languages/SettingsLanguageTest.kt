package com.prinolix.ed.settings.ui.languages

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.preferences2.AppSharedPreferencesRepository.Companion.SELECTED_LANGUAGE
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.settle
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import com.prinolix.ed.database.languages.model.LanguageDb
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

// Settings / language (T2): from the start the user opens home and its settings (the app's own navigation channels)
// and taps Language in the settings list; the languages page's confirm stays off until a language other than the stored one is picked,
// picks Spanish and confirms. The pick is stored as the app language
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
        // The device after an earlier run: the languages synced, English chosen, the network up.
        runBlocking {
            component.lazyLanguages.get().upsertLanguage(LanguageDb("en", "Select", true, "English", "My language", "", null))
            component.lazyLanguages.get().upsertLanguage(LanguageDb("es", "Elegir", true, "Español", "Mi idioma", "", null))
        }
        val prefs = component.lazyPrefs.get()
        prefs.sharedPreferences.edit().putString(SELECTED_LANGUAGE, "en").commit()

        // Home's bottom bar (branch s8-home) is not merged: merged, the pages its controls opened got no height under
        // home's toolbar (their lazy lists composed nothing), so the page is reached as before.
        val activity = AppStart.started()
        settle()
        // Home on the root channel, its settings on the home channel (until home's bottom bar opens them).
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen))
        settle()
        component.lazySpeaker.get().emit(NavigateToDestinationAction(ScreenRoutes.settings))
        settle()
        tap(activity, "Language")
        assertTrue(texts(activity).toString(), "English" in texts(activity) && "Español" in texts(activity))
        // The stored language is the selection at load: confirming is off until another one is picked.
        fun confirm() = nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }
        assertTrue(SemanticsProperties.Disabled in confirm().config)

        tap(activity, "Español")
        assertFalse(SemanticsProperties.Disabled in confirm().config)
        tap(confirm())

        assertEquals("es", prefs.getLanguageCode())
        assertFalse(texts(activity).toString(), "Español" in texts(activity) || "English" in texts(activity))
    }
}

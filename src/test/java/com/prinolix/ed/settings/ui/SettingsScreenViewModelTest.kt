/*
 * Builds a SettingsScreenViewModel by hand around two separate EventBus instances and a FlowHolder
 * that stands in for the toolbar. Each bus is recorded into its own list, end-button clicks are
 * emitted on the toolbar's flow, and the main looper is idled after each click so the reaction
 * runs before the lists are read.
 */
package com.prinolix.ed.settings.ui

import analytics.AnalyticsLogger
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ScreenViewLogger
import app.events3.BackgroundEventSource
import app.localization2.LocalizedNameSource
import app.navigation2.ChapterScreenDestination
import app.navigation2.EventBus
import app.navigation2.GameEvent
import app.navigation2.NavEventChannel
import app.styles.FlowHolder
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import localization.StringTable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The settings screen: opening it logs open_settings once; the toolbar's end button leaves for the chapter
// screen through the app's navigation when the toolbar has the settings style and through the settings
// navigation when it has the developer style, and does nothing under any other style.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Dispatchers.Unconfined starts the collector at once on the calling thread, so the list is
     * subscribed before any click; the collection never ends, and the list is read while it can
     * still grow.
     */
    private fun record(bus: EventBus) = mutableListOf<GameEvent>().also { events ->
        CoroutineScope(Dispatchers.Unconfined).launch { bus.eventStream.toList(events) }
    }

    @Test
    fun endButtonNavigatesByToolbarStyle() {
        val opened = { FirebaseAnalytics.getInstance(context).loggedEvents.count { it == "open_settings" } }
        // The count is taken before construction because events from earlier work may already be
        // logged, so only the rise of one is checked.
        val before = opened()
        val toolbar = FlowHolder()
        val navigation = EventBus()
        val settingsNavigation = EventBus()
        // The name source answers null for every key; only navigation is checked here.
        val strings = StringTable(object : LocalizedNameSource {
            override suspend fun getLocalizedName(key: String): String? = null
        }, Dispatchers.Unconfined)
        SettingsScreenViewModel(
            navigation, strings, BackgroundEventSource(), ScreenViewLogger(AnalyticsLogger(context)), toolbar,
            NavEventChannel(), settingsNavigation,
        )
        assertEquals(before + 1, opened())
        val main = record(navigation)
        val developer = record(settingsNavigation)
        val click = { style: PresetStyles ->
            toolbar.flow.tryEmit(OnEndButtonClick(style))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Lets work queued on the main looper during construction run before the first click is
        // emitted.
        shadowOf(Looper.getMainLooper()).idle()

        click(PresetStyles.SETTINGS)
        assertEquals(listOf<GameEvent>(ChapterScreenDestination.INSTANCE), main)
        click(PresetStyles.DEVELOPER_MAIN)
        assertEquals(listOf<GameEvent>(ChapterScreenDestination.INSTANCE), developer)
        // PRESET_J is neither style, so both lists must keep their single event.
        click(PresetStyles.PRESET_J)
        assertEquals(1, main.size)
        assertEquals(1, developer.size)
    }
}

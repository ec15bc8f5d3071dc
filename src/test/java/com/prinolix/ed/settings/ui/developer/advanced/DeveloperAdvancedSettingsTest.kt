package com.prinolix.ed.settings.ui.developer.advanced

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.settle
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import options.GameGeneratorOption
import settings.SettingsAction
import settings.open
import stubs.server.ReplacementServer

// Developer tools: from the start the user opens home, its settings, the developer settings and, with a tap
// on the developer menu's "Advanced", the advanced page, and turns "Show Interstitial Ads" off. The app's developer
// mode options then have interstitial ads disabled; the other advanced switch stays on.
@RunWith(RobolectricTestRunner::class)
class DeveloperAdvancedSettingsTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun turnsInterstitialAdsOff() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val options = component.lazyPlugin.get()
        // From the map, home's bottom bar opens the settings.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Settings")
        // No control opens the developer settings (the settings list leaves their entry out, SettingsViewModel): the
        // settings' navigation opens them; the developer menu's "Advanced" is tapped.
        component.lazySettingsNavigator.get().open(SettingsAction.DEVELOPER)
        settle()
        tap(activity, "Advanced")
        val rows = nodes(activity)
        assertTrue(rows.flatMap { texts(it) }.toString(), rows.any { "Enable Games Generator (15 games)" in texts(it) })
        assertTrue(options.isInterstitialAdsEnabled)

        // The switch follows its label in the row.
        val label = rows.indexOfFirst { "Show Interstitial Ads" in texts(it) }
        tap(rows.drop(label).first { it.config.contains(SemanticsProperties.ToggleableState) })

        assertFalse(options.isInterstitialAdsEnabled)
        assertTrue((options.options.first { it is GameGeneratorOption } as GameGeneratorOption).currentValue)
    }
}

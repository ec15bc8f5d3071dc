package com.prinolix.ed.analytics

import app.sylerel.SyleRelViewModel
import app.theory.TheoryPresenter
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinolix.ed.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

// Analytics and attribution: a first start leaves AppsFlyer off (no age category is stored yet, and only an
// adult or child category starts it); on scene 103's theory, listening to the word card logs word_listened with the
// theory screen's name to Firebase through the app's AnalyticsLogger.
@RunWith(RobolectricTestRunner::class)
class SceneAnalyticsTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun listeningToATheoryWordIsLogged() {
        val activity = AppStart.toLoadedHome()
        assertFalse(AppsFlyerLib.getInstance().isStarted)

        val scene = AppStart.openTheory(activity, 103)
        val card = (scene.currentContentState.value as TheoryPresenter).currentFrame.value as SyleRelViewModel
        card.playWord(false) // the card's listen button
        val analytics = FirebaseAnalytics.getInstance(activity)
        assertEquals(listOf("theory_view"), analytics.getLoggedParams("word_listened").map { it.getString("screen_name") })
    }
}

package com.prinolix.ed.home

// Home's queued prompts (H1, P7, E2): each time the home graph shows the adventure map, its navigation listener
// queues the birth-date (COPPA) prompt while no age category is stored, and answering it stores one; once the loading
// queue's VIP step (VipSyncer) has cached the server's daily reward promotion, the next visit queues the daily reward.
import alert.AlertType
import alert.DailyRewardAlert
import alert.DateSelectAlert
import app.calendar.DayData
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.navigation2.StoreScreenDestination
import app.preferences2.AgeCategory
import app.preferences2.AppSharedPreferencesRepository
import app.sync3.LoadingType
import app.sync3.SyncCoordinator
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import dateselect.DateSelectPresenter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    // The home graph drops a navigation within 1.1 s of the last one.
    private fun navigate(activity: MainActivity, action: NavigateToDestinationAction) {
        val after = System.currentTimeMillis() + 1_200
        AdventureHome.until { System.currentTimeMillis() > after }
        AdventureHome.component(activity).lazySpeaker.get().emit(action)
        AdventureHome.settle()
    }

    @Test
    fun theMapQueuesTheBirthDatePromptThenTheDailyReward() {
        val activity = AdventureHome.toHome()
        val component = AdventureHome.component(activity)
        val host = activity.foregroundViewModel
        val prefs = component.lazyPrefs.get() as AppSharedPreferencesRepository

        // No category stored: the prompt is on the alert host's stack; no promotion is cached, so no daily reward.
        AdventureHome.until { host.actions.any { it.alertType == AlertType.COPPA } }
        assertFalse(host.actions.any { it.alertType == AlertType.DAILY_REWARD })
        assertEquals(AgeCategory.UNKNOWN, prefs.getAppCategory())

        // Answered as over the age, the adult category is stored.
        host.actions.filterIsInstance<DateSelectPresenter>().first().alert.buttonAction(true)
        assertEquals(AgeCategory.ADULT, prefs.getAppCategory())

        // The loading queue's VIP step caches the data set's promotion (day 1 of its rewards, not yet notified).
        val queue = component.lazyDispatch.get() as SyncCoordinator
        queue.enqueue(LoadingType.FLUSH_REQUESTS_REQUEST)
        AdventureHome.until { LoadingType.FLUSH_REQUESTS_REQUEST !in queue.pendingTypes }

        // Off to the shop and back to the map: the daily reward is queued, the birth-date prompt no more.
        navigate(activity, NavigateToDestinationAction(StoreScreenDestination))
        AppStart.waitFor(activity) { "Trade for energy" in it }
        val alerts = AdventureHome.alertsDuring(activity) {
            navigate(activity, NavigateToDestinationAction(ScreenRoutes.home))
        }
        val reward = alerts.filterIsInstance<DailyRewardAlert>().single()
        assertEquals("Daily reward", reward.data.promotionName)
        assertEquals(1, reward.data.currentDay)
        assertEquals(DayData(1, 10), reward.data.daysData.first())
        assertFalse(alerts.toString(), alerts.any { it is DateSelectAlert })
        assertEquals(AlertType.DAILY_REWARD, host.currentAction.value?.alertType)
    }
}

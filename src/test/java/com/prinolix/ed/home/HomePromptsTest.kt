package com.prinolix.ed.home

// Home's queued prompts: each time the home graph shows the adventure map, its navigation listener
// queues the birth-date (COPPA) prompt while no age category is stored; the alert host draws it and answering it
// stores one; a pending sign-in prompt's button opens the profile. Once the loading queue's VIP step (VipSyncer) has cached the server's daily reward promotion, the next
// visit queues the daily reward; the host draws its days and its button claims the day on the server.
import alert.AlertType
import alert.DailyRewardAlert
import alert.DateSelectAlert
import app.calendar.DayData
import app.game.ui.GameState
import app.energy4.EnergyFlowProvider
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
import java.time.Duration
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
        AppStart.waitOutHomeGuard(Duration.ofSeconds(1))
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

        // Answered on the drawn prompt with a birth year 13 years back, the adult category is stored.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        AppStart.waitFor(activity) { "$year" in it && "Continue" in it }
        repeat(13) { tap(activity, "-") }
        AppStart.waitFor(activity) { "${year - 13}" in it }
        tap(activity, "Continue")
        assertEquals(AgeCategory.ADULT, prefs.getAppCategory())
        assertFalse(host.actions.any { it is DateSelectPresenter })

        // The loading queue's VIP step caches the data set's promotion (day 1 of its rewards, not yet notified).
        val queue = component.lazyDispatch.get() as SyncCoordinator
        queue.enqueue(LoadingType.FLUSH_REQUESTS_REQUEST)
        AdventureHome.until { LoadingType.FLUSH_REQUESTS_REQUEST !in queue.pendingTypes }

        // A pending sign-in prompt (SHOULD_SHOW_LOGIN_ALERT) is queued on the next visit too.
        prefs.appPreferences.preferences().edit().putBoolean("SHOULD_SHOW_LOGIN_ALERT", true).commit()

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

        // Drawn with its days; its button claims day 1's 10 coins (the socket's update brings them) and drops the
        // cached promotion.
        val balance = (component.lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        val coins = balance.value!!.coinsAmount!!
        AppStart.waitFor(activity) { "Daily reward" in it && it.any { t -> t.startsWith("10 ") } }
        tap(activity, "Continue")
        repeat(100) { if (balance.value?.coinsAmount != coins + 10) AdventureHome.settle() }
        assertEquals("${host.actions.map { it.alertType }}", coins + 10, balance.value?.coinsAmount)
        assertEquals(null, component.lazyPromotionCache.get().settings)
        assertFalse(host.actions.any { it.alertType == AlertType.DAILY_REWARD })

        // Under it, the sign-in prompt: its button opens the profile, where the account is signed in.
        val signIn = host.currentAction.value as GameState
        assertEquals(AlertType.SIGN_IN, signIn.alertType)
        AppStart.waitOutHomeGuard(Duration.ofSeconds(1))
        signIn.host.alertRightButton.action!!()
        AdventureHome.until { AppStart.viewModels(activity.viewModelStore).any { it is com.prinolix.ed.profile.ProfileScreenViewModel } }
        assertFalse(host.actions.any { it.alertType == AlertType.SIGN_IN })
    }

    // The alert host is drawn over the screen, after it.
    private fun tap(activity: MainActivity, text: String) = AppStart.tap(AppStart.nodes(activity).last { text in AppStart.texts(it) }, 1)
}

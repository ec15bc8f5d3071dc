package app.promotion

import analytics.AnalyticsLogger
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.collector.EnergyAppInfoApi
import app.collector.EnergyInfoFetcher
import app.auth.ServerSession
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.UnknownError
import app.telemetry.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import energy.info.DailyReward
import energy.info.DailyRewardInfo
import energy.info.EnergyAppInfoResponseModel
import energy2.EnergyApi
import energy2.EnergyRewardRepository
import kotlinx.coroutines.runBlocking
import network.vip.BelroVioNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer

// The daily reward claim of a fresh anonymous account on the replacement backend (ServerSession: the app's
// registration, token and signing chain; a bad body signature is refused). EnergyInfoFetcher decodes the
// offer (VIP products, the promotion's days, the user's day to claim and whether to notify, through the
// hand-written DailyReward/DailyRewardInfo serializers). EnergyRewardRepository and DailyRewardClaimer: day 1
// pays 10 coins and logs daily_reward_received, after which the offer no longer asks to notify; a second claim
// the same day is refused (409) and comes back as UnknownError with the backend's code, without the event.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyRewardFromServerTest {
    private val server = ReplacementServer.start(0, null)
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After fun stop() = server.close()

    @Test
    fun firstClaimPaysAndLogsSecondIsRefused() = runBlocking {
        val firebase = FirebaseAnalytics.getInstance(context)
        val account = ServerSession(context, server).signedIn()
        val reporter = AnalyticsReporter(AnalyticsTracker())
        val info = EnergyInfoFetcher(account.create(EnergyAppInfoApi::class.java), reporter)
        val claimer = DailyRewardClaimer(EnergyRewardRepository(account.create(EnergyApi::class.java), reporter), ScreenViewLogger(AnalyticsLogger(context)))
        val offer = (info.fetchEnergyInfo() as RemoteSuccessResult).data as EnergyAppInfoResponseModel
        assertEquals(BelroVioNetwork(1, 200, 86400, "VIP day"), offer.products[0])
        assertEquals(DailyReward(dayId = 1, day = 1, reward = 10), offer.dailyRewardPromotion.single().rewards[0])
        assertEquals(listOf(DailyRewardInfo(promotionId = 1, needToNotify = true, currentDay = 1)), offer.dailyRewardInfo)
        val before = firebase.loggedEvents.count { it == "daily_reward_received" }

        assertEquals(RemoteSuccessResult(10), claimer.claimPromotionReward(1, 1, "Daily reward"))
        assertEquals(before + 1, firebase.loggedEvents.count { it == "daily_reward_received" })
        val after = (info.fetchEnergyInfo() as RemoteSuccessResult).data as EnergyAppInfoResponseModel
        assertEquals(listOf(DailyRewardInfo(promotionId = 1, needToNotify = false, currentDay = 1)), after.dailyRewardInfo)

        assertEquals(RemoteErrorResult(UnknownError(code = 409)), claimer.claimPromotionReward(1, 1, "Daily reward"))
        assertEquals(before + 1, firebase.loggedEvents.count { it == "daily_reward_received" })
    }
}

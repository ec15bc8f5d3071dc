package billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsReporter
import app.auth.ServerSession
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.UnauthorizedHttpError
import app.subscription.SubscriptionStatusApi
import app.subscription.SubscriptionStatusRepository
import app.subscription2.SubscriptionStatusResponseBody
import app.telemetry.AnalyticsTracker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer

// Purchases stay unpaid: no store can be reached, the backend refuses to verify a purchase token (402) and
// PurchaseVerifier hands that back as an error result instead of success; the account's purchase info then
// holds no advanced battery. Without an account SubscriptionStatusRepository maps the 401 to
// UnauthorizedHttpError instead of throwing.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesFromServerTest {
    private val server = ReplacementServer.start(0, null)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = ServerSession(context, server)

    @After fun stop() = server.close()

    private fun statusRepository(api: SubscriptionStatusApi) =
        SubscriptionStatusRepository(api, AnalyticsReporter(AnalyticsTracker()))

    @Test
    fun purchaseIsNotVerifiedAndNoSubscriptionFollows() = runBlocking {
        val account = session.signedIn()
        val verified = PurchaseVerifier(context, account.create(BillingApi::class.java)).postPurchase("""{"purchaseToken":"t"}""")
        assertEquals(402, (verified as RemoteErrorResult).error.code)
        assertEquals(
            RemoteSuccessResult(SubscriptionStatusResponseBody(null)),
            statusRepository(account.create(SubscriptionStatusApi::class.java)).fetchSubscriptionStatus(),
        )
    }

    @Test
    fun purchaseInfoWithoutAccountIsUnauthorized() = runBlocking {
        val result = statusRepository(session.anonymous().create(SubscriptionStatusApi::class.java)).fetchSubscriptionStatus()
        assertEquals(RemoteErrorResult(UnauthorizedHttpError()), result)
    }
}

/*
 * Runs the app's AppInfoFetcher and AppInfoApi against a running ReplacementServer. Each test
 * builds its own Retrofit API pointed at that server's base URL, so the app's real request and
 * decoding path is exercised. The tests cover three outcomes: a signed request decodes into
 * packages, an unsigned call is refused, and a closed server yields an error result rather than an
 * exception.
 */
package app.appinfo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsReporter
import app.network.appinfo.AppInfoApi
import app.network.appinfo.AppInfoFetcher
import app.quiz.ui.AnrUtils
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.telemetry.AnalyticsTracker
import app.result.UnauthorizedHttpError
import app.retrofit.JsonSerializer
import app.retrofit.SerializationConverterFactory
import app.shared.ui.mapExceptionToError
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.ReplacementServer

// App info (store products) from the replacement backend through the app's AppInfoFetcher and AppInfoApi: the
// app's JWT (createJwt, signed with native-lib's silent key), the app's converter factory and Json settings
// (AppModule: ignoreUnknownKeys, no explicit nulls) and the app's AppInfoResponseBody model.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInfoFromServerTest {
    /**
     * Null data serves the unedited data set, as AppStart.server does when no rules are given, and
     * the base URL is read back from the server instead of being fixed.
     */
    private val server = ReplacementServer.start(0, null)

    @After fun stop() = server.close()

    private fun fetcher(): AppInfoFetcher {
        val context = ApplicationProvider.getApplicationContext<Application>()
        return AppInfoFetcher(context, api(), AnalyticsReporter(AnalyticsTracker()))
    }

    private fun api(): AppInfoApi {
        // The URL is stored in the app.server.url property before Retrofit reads it back, so code
        // that looks up that property reaches this server too.
        System.setProperty("app.server.url", server.baseUrl())
        val json = AnrUtils.createJson { it.ignoreUnknownKeys = true; it.explicitNulls = false }
        return Retrofit.Builder()
            .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), JsonSerializer(json)))
            .baseUrl(System.getProperty("app.server.url")!!)
            .build().create(AppInfoApi::class.java)
    }

    @Test
    fun signedRequestDecodesTheShippedProducts() = runBlocking {
        System.loadLibrary("native-lib")
        // If the fetch yields an error result, this cast throws and fails the test before any
        // product is compared.
        val result = fetcher().fetchAppInfo() as RemoteSuccessResult
        val products = (result.data as AppInfoResponseBody).products.androidProducts
        // The expected packages are the ones the replacement server's data set ships for Android.
        assertEquals(listOf(CoinPackage("coins_100", 100, 0), CoinPackage("coins_500", 500, 0)), products.coins)
        assertEquals(listOf(EnergyPackage("energy_10", 10, 0)), products.energy)
        assertEquals(listOf(AdvancedBatteryPackage("advanced_battery", "monthly", 1)), products.advancedBatteryPackage)
    }

    @Test
    fun unsignedRequestMapsToUnauthorized() = runBlocking {
        val error = try {
            // Calls the API directly with no headers, so nothing is signed and the native library
            // isn't loaded. The trailing null makes a call that unexpectedly succeeds fail the
            // assertion.
            api().getAppInfo(emptyMap(), mapOf("platform" to "android")); null
        } catch (e: Exception) {
            mapExceptionToError(e).error
        }
        assertEquals(UnauthorizedHttpError(), error)
    }

    @Test
    fun unreachableServerBecomesAnErrorResult() = runBlocking {
        System.loadLibrary("native-lib")
        // Closing the server first means the fetch can't connect, and it must still return a
        // RemoteErrorResult rather than throw.
        server.close()
        val result = fetcher().fetchAppInfo()
        assertEquals(true, result is RemoteErrorResult)
    }
}

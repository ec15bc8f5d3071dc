package auth

// Anonymous account: at the first start, the startup sync that the splash's auth check runs when no session is
// stored (SyncCoordinator.runSync -> AuthViewModel.silentTokenSignIn -> AuthRepository.silentSignIn with the app's
// JWTA token) registers silently on the replacement server, which then holds the account its tokens name.
import com.prinolix.ed.AppStart
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.result.RemoteSuccessResult
import auth.model.UserData
import com.prinolix.ed.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class AnonymousAccountTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun registersSilentlyAndKeepsTheTokens() {
        // The splash's auth check finds no stored session and runs the startup sync, which registers silently.
        AppStart.toLanguages()
        val component = (ApplicationProvider.getApplicationContext<BaseApplication>()).generatedComponent() as AppComponent
        val tokens = component.authTokenHolder.get()

        // The tokens and the user id are stored, and the sign-in is recorded as silent.
        val access = tokens.getAccessToken()
        assertNotNull(access)
        assertNotNull(tokens.getRefreshToken())
        val prefs = component.lazyPrefs.get().sharedPreferences
        assertTrue(prefs.getInt("USER_ID", -1) > 0)
        assertEquals("SILENT", prefs.getString("USER_AUTH_SERVICE", null))

        // The server holds the new account: it accepts the stored access token.
        assertEquals(200, verify(access!!))
        assertEquals(401, verify(access.dropLast(2) + "xx"))
    }

    /** A call whose access token the server refuses (as once it has run out) is sent again with the refreshed one. */
    @Test
    fun aRefusedAccessTokenIsRefreshedAndTheCallSentAgain() {
        AppStart.toLanguages()
        val component = (ApplicationProvider.getApplicationContext<BaseApplication>()).generatedComponent() as AppComponent
        val tokens = component.authTokenHolder.get()
        // Twice: the client's retry interceptor repeats only the first refused call of its life.
        repeat(2) {
            tokens.saveAccessToken("refused")
            val status = runBlocking { component.lazyStatusesNetwork.get().loadAllStatuses("en") }
            assertTrue("$status", status is RemoteSuccessResult)
        }
    }

    private fun verify(token: String): Int {
        val connection = URL(server.baseUrl() + "api/accounts/token/verify/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"token\":\"$token\"}".toByteArray()) }
        return connection.responseCode.also { connection.disconnect() }
    }
}

/*
 * Holds the sign-in state and applies the effects of a successful sign-in. Sign-in functions call
 * clearPending to stop the socket and clear its processing flag. On success they call
 * recordSignIn, which saves method, email and user id to preferences, publishes SignedIn and
 * restarts the socket. The interface overrides only forward to those functions.
 */
package auth

import auth.model.UserData
import app.analytics.AnalyticsReporter
import app.energy4.EnergyFlowProvider
import app.preferences2.AppSharedPreferencesRepository
import app.result.Result
import app.ui2.PrefsWriterFunction
import kotlinx.coroutines.flow.MutableStateFlow
import remote.AuthRemote
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason

class AuthViewModel(
    val repository: AuthRemote,
    val analytics: AppSharedPreferencesRepository,
    val sessionHolder: EnergyFlowProvider,
    val config: AnalyticsReporter
) : AuthContract, user.UserRepository {

    /**
     * Starts as DefaultSink.INSTANCE until recordSignIn stores SignedIn.
     */
    override val authState: MutableStateFlow<AuthState> = MutableStateFlow(DefaultSink.INSTANCE)

    /**
     * Stops the socket gracefully, then loops on compare-and-set until false is written, rereading
     * the flag after each lost race.
     */
    fun clearPending() {
        sessionHolder.energyNetworkService.let { messaging ->
            messaging.socketConnectionLifecycle.delegate.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
            // Compare-and-set until the flag is switched off
            while (true) {
                val current = messaging.processingFlag.value
                if (messaging.processingFlag.compareAndSet(current, false)) break
            }
        }
    }

    fun recordSignIn(userData: UserData, method: SignInMethod) {
        val methodName = method.name
        analytics.appPreferences.editPreferences { it.putString("USER_AUTH_SERVICE", methodName) }

        val email = userData.email
        analytics.appPreferences.editPreferences { it.putString("USER_EMAIL", email) }

        // A missing userId is stored as -1.
        val userId = userData.userId ?: -1
        analytics.appPreferences.editPreferences(PrefsWriterFunction(userId, 19)::writeTo)

        // Compare-and-set until the signed-in state is stored
        while (true) {
            val current = authState.value
            if (authState.compareAndSet(current, SignedIn(method, email))) break
        }

        // Restarts the socket that clearPending stopped, then requests energy data.
        sessionHolder.energyNetworkService.let { messaging ->
            messaging.socketConnectionLifecycle.delegate.onNext(Lifecycle.State.Started)
            messaging.requestEnergyRetrieve()
        }
    }

    override suspend fun silentTokenSignIn(): Result = silentTokenSignInCoroutine()

    override suspend fun silentRemoteUserSignIn(): Result = silentSignInCoroutine()

    /**
     * Reuses the Google path, passing email as the request id and password as the refresh flag.
     */
    override suspend fun fakeUserSignIn(email: String, password: Boolean): Result =
        googleSignInCoroutine(email, password)

    // The profile screen's Google sign-in: the reward source tag when the screen was opened to
    // hand out the log-in reward.
    override suspend fun signInWithGoogle(token: String, args: app.navigation2.ProfileScreenArgs) {
        // The flag is true only for a ForLogInReward open type, and the returned Result is
        // dropped.
        googleSignInCoroutine(token, args.openType is app.navigation2.ForLogInReward)
    }
}

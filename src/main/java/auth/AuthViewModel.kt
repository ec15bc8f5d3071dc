package auth

import auth.model.UserData
import app.analytics.AnalyticsReporter
import app.energy4.EnergyFlowProvider
import app.preferences2.AppSharedPreferencesRepository
import remote.AuthRemote
import socket.SocketKind
import socket.SocketMessage
import socket.SocketRequest

class AuthViewModel(
    val repository: AuthRemote,
    val analytics: AppSharedPreferencesRepository,
    val sessionHolder: EnergyFlowProvider,
    val config: AnalyticsReporter
) : AuthContract {

    val authState: k40.x0_2<AuthState> = qc.z0_2.q(DefaultSink)

    /**
     * Sends a RESET request, then forces the processing flag to false.
     */
    fun clearPending() {
        sessionHolder.energyNetworkService.let { messaging ->
            messaging.socketLifecycle.outgoing.c(SocketRequest(SocketKind.RESET))
            // Compare-and-set until the flag is switched off
            while (true) {
                val current = messaging.processingFlag.value
                if (messaging.processingFlag.k(current, false)) break
            }
        }
    }

    fun recordSignIn(userData: UserData, method: SignInMethod) {
        val methodName = method.name
        // The enum name is stored, so renaming a SignInMethod constant changes the saved value.
        analytics.preferences.d(w.f1_2(methodName, 7))

        val email = userData.email
        analytics.preferences.d(w.f1_2(email, 8))

        // A missing userId is stored as -1.
        val userId = userData.userId ?: -1
        u.h_2.p(analytics.preferences, userId, 19)

        // Compare-and-set until the signed-in state is stored
        while (true) {
            val current = authState.value
            if (authState.k(current, SignedIn(method, email))) break
        }

        // Runs only after the signed-in state is stored.
        sessionHolder.energyNetworkService.let { messaging ->
            messaging.socketLifecycle.outgoing.c(SocketMessage)
            messaging.requestEnergyRetrieve()
        }
    }
}

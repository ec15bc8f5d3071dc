package signin

import app.premium.PremiumStatusSource
import kotlinx.coroutines.flow.StateFlow

// The signed-in player's privilege, read by the profile's status card.
interface GoogleSignInServiceHolder {
    val signInState: StateFlow<PremiumStatusSource>
}

package timer

import app.premium.PremiumStatusSource
import kotlinx.coroutines.flow.StateFlow

// The privilege status the shop's status card shows; every change reloads the shop items.
interface TimerRepository {
    fun status(): StateFlow<PremiumStatusSource>
}

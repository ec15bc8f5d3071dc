package app.session

import app.billing.UnknownSubscription
import app.event.Privilege
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatus
import app.premium.PremiumStatusSource
import app.premium.VipPrivilegeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull

internal class ObserveSessionCoroutine(
    private val host: SessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each preferences state the flow emits is handed to the collector built from host.
        // The state is the privilege the energy socket reports; updates without one change nothing.
        host.preferences.getEnergyFlow().mapNotNull { it?.privilege?.toPremiumState(host.state.value) }
            .collect { host.state.value = it }
    }
}

/**
 * VIP while the server reports VIP time left, premium while its premium flag is set (a premium
 * state already held keeps its subscription details, which ApiResultApplier fills in), else free.
 */
private fun Privilege.toPremiumState(current: Any?): PremiumStatusSource = when {
    (vip?.remainingTime ?: 0) > 0 -> VipPrivilegeStatus
    isPremium == true -> current as? PremiumStatus ?: PremiumStatus(UnknownSubscription())
    else -> FreePrivilegeStatus
}

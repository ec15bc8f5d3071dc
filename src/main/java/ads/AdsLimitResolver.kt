package ads

import ads.result.SocketStats
import rewards.RewardTimer

class AdsLimitResolver(
    val adsDomainService: SocketStats,
    val mode: Int,
) : RewardTimer {
    /** The shop's reward timers: mode 0 is the backoff SocketStats counts down every second. */
    override fun secondsLeft(): Int = resolveLimit()

    /**
     * Mode 0 reads backoffCount; every other mode, negative included, uses the open connection
     * count.
     */
    fun resolveLimit(): Int = when (mode) {
        0 -> adsDomainService.backoffCount.value
        else -> adsDomainService.getOpenConnections()
    }
}

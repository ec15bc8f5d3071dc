package ads

import ads.result.SocketStats

class AdsLimitResolver(
    val adsDomainService: SocketStats,
    val mode: Int,
) {
    /**
     * Mode 0 reads backoffCount; every other mode, negative included, uses the open connection
     * count.
     */
    fun resolveLimit(): Int = when (mode) {
        0 -> adsDomainService.backoffCount.value
        else -> adsDomainService.getOpenConnections()
    }
}

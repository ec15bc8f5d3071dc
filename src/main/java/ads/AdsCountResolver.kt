package ads

import ads.result.SocketStats

class AdsCountResolver(
    val adsDomainService: SocketStats,
    val mode: Int,
) {
    /**
     * Mode 0 reads errorCount; every other mode, negative included, uses the pending count.
     */
    fun resolveValue(): Int = when (mode) {
        0 -> adsDomainService.errorCount.value
        else -> adsDomainService.getPendingCount()
    }
}

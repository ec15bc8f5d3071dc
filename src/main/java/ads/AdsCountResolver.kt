package ads

import ads.result.SocketStats
import kotlinx.coroutines.flow.Flow
import rewards.RewardCounter

class AdsCountResolver(
    val adsDomainService: SocketStats,
    val mode: Int,
) : RewardCounter {
    // The shop reads one counter per resolver: mode 0 errorCount, every other mode the pending
    // count; the count left, its flow and the amount one reward gives are all that counter.
    override fun remaining(): Int = resolveValue()

    override fun countFlow(): Flow<Int> = when (mode) {
        0 -> adsDomainService.errorCount
        else -> adsDomainService.pendingCount
    }

    override fun rewardAmount(): Int = resolveValue()

    /**
     * Mode 0 reads errorCount; every other mode, negative included, uses the pending count.
     */
    fun resolveValue(): Int = when (mode) {
        0 -> adsDomainService.errorCount.value
        else -> adsDomainService.getPendingCount()
    }
}

package storage

import kotlinx.coroutines.flow.Flow

// A stored set of values the shop loads when it opens.
interface KeyValueStore {
    suspend fun load()

    // The stored energy as a flow (the shop's exchange, tell-a-friend and reward-video buttons).
    fun energyFlow(): Flow<Int>

    // The stored coin balance as a flow (the shop's exchange and VIP buttons).
    fun coinsFlow(): Flow<Int>
}

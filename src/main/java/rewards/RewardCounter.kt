package rewards

import kotlinx.coroutines.flow.Flow

// How many rewards of one kind are still left.
interface RewardCounter {
    fun remaining(): Int

    // The count left as a flow (the shop's reward-video button, ShopLoadOffersJob).
    fun countFlow(): Flow<Int>

    // How much one reward gives (the shop's reward alert after a completed ad).
    fun rewardAmount(): Int
}

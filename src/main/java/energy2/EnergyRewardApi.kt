package energy2

import result.Result

/** Claims a daily reward from the server: the reward's day and slot go in, the claimed value comes back. */
interface EnergyRewardApi {
    suspend fun claimReward(rewardId: Int, questionIndex: Int): Result
}

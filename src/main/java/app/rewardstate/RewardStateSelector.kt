package app.rewardstate

import app.reward3.RewardState

/**
 * Reads one value of a [RewardState] for snapshotFlow; kind 2 selects whether the reward is
 * visible.
 */
class RewardStateSelector(private val state: RewardState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        else -> state.visible.value
    }
}

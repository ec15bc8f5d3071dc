/*
 * Holds the nullable coin count from the experience level-up reward.
 */
package app.event

data class LevelUpReward(
    val coins: Int?,
)

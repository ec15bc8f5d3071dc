/*
 * Holds one update as a flat set of amounts, maximums, timers and energy increases for coins,
 * energy, typeFast, tellAFriend, advertising, level and experience, plus nested reward, arcade and
 * privilege objects. Every property is nullable, so an instance can carry any subset of these
 * values.
 */
package app.event

data class OnUpdateEvent(
    val coinsAmount: Int?,
    val coinsComboLength: Int?,
    val energyAmount: Int?,
    val energyMax: Int?,
    val energyTimer: Int?,
    val energyDecreaseForError: Int?,
    val typeFastAmount: Int?,
    val typeFastMax: Int?,
    val typeFastTimer: Int?,
    val typeFastEnergyIncrease: Int?,
    val tellAFriendAmount: Int?,
    val tellAFriendMax: Int?,
    val tellAFriendTimer: Int?,
    val tellAFriendEnergyIncrease: Int?,
    val changeRateCoinToEnergy: Int?,
    val level: Int?,
    val currentXp: Int?,
    val maxForLevelXp: Int?,
    val levelUpReward: LevelUpReward?,
    val advertisingAmount: Int?,
    val advertisingMaxCount: Int?,
    val advertisingEnergyIncrease: Int?,
    val advertisingTimer: Int?,
    val rewardsGiftAlert: GiftAlert?,
    val experienceRewardAlert: GiftAlert?,
    val receivedStatus: Int?,
    val tokensAmount: Int?,
    val arcade: Arcade?,
    val privilege: Privilege?
)

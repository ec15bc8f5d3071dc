package app.energy

import com.prinolix.ed.domain.internal.energy.EnergyController

/**
 * Suspends while the flow is collected; cancelling the caller stops collection.
 */
suspend fun energyStartJob(energy: EnergyController) {
    // Collect the repository's flow with the energy collector; this never completes.
    energy.socketsNetworkRepository.getEnergyFlow().collect { update ->
        // A null update (nothing received yet) and null fields leave the controller's values as
        // they are.
        if (update == null) return@collect
        update.energyAmount?.let { energy.energy.value = it }
        update.energyMax?.let { energy.maxEnergy.value = it }
        // The timer is seconds until the next gain; the drain job counts it down. energyRegenTimer
        // holds the coins one energy costs (the shop's exchange price).
        update.energyTimer?.let { energy.energyRegenCount.value = it }
        update.changeRateCoinToEnergy?.let { energy.energyRegenTimer.value = it }
        update.energyDecreaseForError?.let { energy.gameMistakeCost.value = it }
        update.typeFastAmount?.let { energy.typeFastAttempts.value = it }
        update.typeFastMax?.let { energy.typeFastCount.value = it }
        update.typeFastTimer?.let { energy.typeFastBonus.value = it }
        update.typeFastEnergyIncrease?.let { energy.typeFastWinReward.value = it }
        update.tellAFriendAmount?.let { energy.tellAFriendCount.value = it }
        update.tellAFriendTimer?.let { energy.tellAFriendRewardCount.value = it }
        update.tellAFriendEnergyIncrease?.let { energy.tellAFriendReward.value = it }
    }
}

/*
 * Holds the player's energy and related counters as mutable state flows and changes them in
 * response to EnergyChangeAction events. On construction it launches four coroutines on the given
 * dispatcher, each handed this controller, so they share the same flows that applyChangeAction
 * updates. applyChangeAction changes the local flow first, clamped to zero or to maxEnergy, and
 * then reports the event through the EnergyFlowProvider.
 */
package com.prinolix.ed.domain.internal.energy

import app.energy.energyDrainJobF
import app.energy.energyDrainJobJ
import app.energy.energyDrainJobN
import app.energy.energyStartJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.energy4.EnergyFlowProvider
import kotlin.math.max

class EnergyController(
    val socketsNetworkRepository: EnergyFlowProvider,
    ioDispatcher: CoroutineDispatcher
) {
    internal val energyRegenTimer = MutableStateFlow(0)
    val tellAFriendReward = MutableStateFlow(0)
    val tellAFriendRewardCount = MutableStateFlow(0)
    val tellAFriendCount = MutableStateFlow(0)
    val typeFastWinReward = MutableStateFlow(0)
    val typeFastCount = MutableStateFlow(0)
    val typeFastBonus = MutableStateFlow(0)
    val typeFastAttempts = MutableStateFlow(0)
    val energyBonus = MutableStateFlow(0)
    val gameMistakeCost = MutableStateFlow(0)
    val energyRegenCount = MutableStateFlow(0)
    /**
     * Ceiling applied only when a reward adds energy, so lowering it does not reduce energy that
     * is already above it.
     */
    val maxEnergy = MutableStateFlow(6)
    val energy = MutableStateFlow(0)
    val refillAmount = MutableStateFlow(5)
    val gameMistakesCount = MutableStateFlow(0)

    val lastRefillTime = MutableStateFlow<Long?>(null)

    /**
     * The scope is not stored in a field, so each new controller starts its own set of four jobs.
     */
    init {
        val scope = CoroutineScope(ioDispatcher)
        scope.launch { energyStartJob(this@EnergyController) }
        scope.launch { energyDrainJobF(this@EnergyController) }
        scope.launch { energyDrainJobJ(this@EnergyController) }
        scope.launch { energyDrainJobN(this@EnergyController) }
    }

    fun applyChangeAction(changeAction: EnergyChangeAction) {
        when (changeAction) {
            // Example: energy 2 and gameMistakeCost 3 give max(0, -1) = 0, so energy never goes
            // negative from a mistake.
            EnergyChangeAction.OnGameMistake -> {
                energy.updateAndGet {
                    max(0, it - gameMistakeCost.value)
                }
                socketsNetworkRepository.decreaseGameMistake()
            }

            // Example: energy 4, reward 3 and maxEnergy 6 give 7, which is capped to 6;
            // tellAFriendCount then drops by one but stays at zero once there.
            EnergyChangeAction.OnTellAFriend -> {
                energy.updateAndGet {
                    (it + tellAFriendReward.value).coerceAtMost(maxEnergy.value)
                }
                tellAFriendCount.updateAndGet {
                    max(0, tellAFriendCount.value - 1)
                }
                socketsNetworkRepository.increaseTellAFriend()
            }

            EnergyChangeAction.OnTypeFastWin -> {
                energy.updateAndGet {
                    (it + typeFastWinReward.value).coerceAtMost(maxEnergy.value)
                }
                socketsNetworkRepository.increaseTypeFast()
            }

            // Opening the game spends one attempt, floored at zero, and leaves energy unchanged.
            EnergyChangeAction.OnTypeFastOpened -> {
                typeFastAttempts.updateAndGet {
                    max(0, typeFastAttempts.value - 1)
                }
                socketsNetworkRepository.decreaseTypeFastAttempts()
            }
        }
    }
}

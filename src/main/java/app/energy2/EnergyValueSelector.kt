/*
 * Reads one EnergyController stat, chosen by kind, as an Int for IntProvider callers.
 */
package app.energy2

import com.prinolix.ed.domain.internal.energy.EnergyController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EnergyValueSelector(
    val energyDomainService: EnergyController,
    val kind: Int
) : economy.IntProvider {
    /** The shop's tank check reads energy (2) and maxEnergy (3) through this. */
    override fun current(): Int = readValue()

    // kind selects which energy stat is read
    fun readValue() = when (kind) {
        // Kind 1, kind 6 and every unlisted kind fall through to refillAmount.
        0 -> energyDomainService.energyRegenTimer.value
        2 -> energyDomainService.energy.value
        3 -> energyDomainService.maxEnergy.value
        4 -> energyDomainService.tellAFriendCount.value
        5 -> energyDomainService.tellAFriendRewardCount.value
        else -> energyDomainService.refillAmount.value
    }
        .toInt()

    /**
     * Only kind 6 streams energy, even though readValue gives refillAmount for 6. Every other
     * kind, including 2, streams tellAFriendCount.
     */
    fun valueFlow(): StateFlow<Int> = if (kind == ENERGY_VALUE) {
        energyDomainService.energy.asStateFlow()
    } else {
        energyDomainService.tellAFriendCount.asStateFlow()
    }

    companion object {
        const val ENERGY_VALUE = 6
    }
}

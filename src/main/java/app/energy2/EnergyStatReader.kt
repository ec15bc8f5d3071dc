package app.energy2

import com.prinolix.ed.domain.internal.energy.EnergyController
import economy.IntProvider

class EnergyStatReader(
    val energyDomainService: EnergyController,
    val kind: Int
) : IntProvider {
    /** The shop's counters read the stat of this kind. */
    override fun current(): Int = readValue()

    // kind selects which energy stat is read
    fun readValue() = when (kind) {
        // Kind 1 and any kind other than 0 or 2 read gameMistakeCost.
        0 -> energyDomainService.energyRegenCount.value
        2 -> energyDomainService.gameMistakesCount.value
        else -> energyDomainService.gameMistakeCost.value
    }
        .toInt()

    /** Kind 8 (the home screen's gift holder): the coins gift of the socket's latest update, if any. */
    fun currentGift(): app.event.GiftAlert? = energyDomainService.socketsNetworkRepository.getEnergyFlow().value?.rewardsGiftAlert

    /** The socket developer screen sends one change action, named by its class, to the energy controller. */
    fun sendAction(action: kotlin.reflect.KClass<out com.prinolix.ed.domain.internal.energy.EnergyChangeAction>) {
        action.objectInstance?.let { energyDomainService.applyChangeAction(it) }
    }
}

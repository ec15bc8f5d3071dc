package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the TellAFriend event data.
 *
 * @property amount The amount.
 * @property max The maximum amount.
 * @property timer The timer value.
 * @property energyIncrease The amount of energy increase.
 */
@Serializable
data class TellAFriend(
    val amount: Int?,
    val max: Int?,
    val timer: Int?,
    @SerialName("energy_increase")
    val energyIncrease: Int?,
) {
    /**
     * An empty companion that gives TellAFriend.Companion a receiver for extensions.
     */
    companion object
}

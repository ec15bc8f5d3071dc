/*
 * Holds an energy update's advertising values (amount, maximum attempts, energy increase and
 * timer), each a nullable Int.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Advertising(
    @SerialName("amount") val amount: Int?,
    @SerialName("max") val maxAttempts: Int?,
    @SerialName("energy_increase") val energyIncrease: Int?,
    @SerialName("timer") val timer: Int?,

    ) {
    companion object
}

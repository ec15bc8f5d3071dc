/*
 * Four nullable integers named amount, max, timer and energy_increase, read and written by
 * TypeFastSerializer, which requires every key.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TypeFastSerializer::class)
data class TypeFast(
    @SerialName("amount") val amount: Int?,
    @SerialName("max") val max: Int?,
    @SerialName("timer") val timer: Int?,
    @SerialName("energy_increase") val energyIncrease: Int?,
) {
}

/*
 * Carries one nullable coin-to-energy rate, converted by ChangeRateSerializer.
 */
package energy.model

import kotlinx.serialization.Serializable

@Serializable(with = ChangeRateSerializer::class)
public data class ChangeRate(
    val coinToEnergy: Int?
) {
    companion object;
}

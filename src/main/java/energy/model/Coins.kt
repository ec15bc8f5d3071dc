/*
 * Holds nullable amount and comboLength values, serialized through CoinsSerializer.
 */
package energy.model

import kotlinx.serialization.Serializable

@Serializable(with = CoinsSerializer::class)
public data class Coins(
    val amount: Int?,
    val comboLength: Int?
) {
    companion object;
}

/*
 * Holds a required id with nullable amount and used flag, via UpdateCoinsSerializer.
 */
package energy.model

import kotlinx.serialization.Serializable

@Serializable(with = UpdateCoinsSerializer::class)
public data class UpdateCoins(
    val amount: Int?,
    val id: Int,
    val used: Boolean?
) {
    companion object;
}

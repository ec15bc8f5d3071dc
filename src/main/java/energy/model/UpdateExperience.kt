/*
 * Same shape as UpdateCoins: a required id plus nullable amount and used, handled by
 * UpdateExperienceSerializer.
 */
package energy.model

import kotlinx.serialization.Serializable

@Serializable(with = UpdateExperienceSerializer::class)
public data class UpdateExperience(
    val amount: Int?,
    val id: Int,
    val used: Boolean?
) {
    companion object;
}

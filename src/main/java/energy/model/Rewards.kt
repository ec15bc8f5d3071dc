/*
 * Groups optional UpdateCoins and UpdateExperience entries; RewardsSerializer defines their wire
 * form.
 */
package energy.model

import kotlinx.serialization.Serializable

@Serializable(with = RewardsSerializer::class)
public data class Rewards(
    val updateCoins: UpdateCoins?,
    val updateExperience: UpdateExperience?
) {
    companion object;
}

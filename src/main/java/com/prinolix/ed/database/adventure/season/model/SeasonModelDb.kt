/*
 * Season record that mirrors SeasonEntity; toSeasonEntity copies all three fields back, so a round
 * trip keeps every value.
 */
package com.prinolix.ed.database.adventure.season.model

import androidx.annotation.Keep

@Keep
data class SeasonModelDb(
    val seasonId: Int,
    val description: String?,
    val order: Int,
) {
    internal fun toSeasonEntity(): SeasonEntity = SeasonEntity(
        seasonId = seasonId,
        order = order,
        description = description,
    )
}

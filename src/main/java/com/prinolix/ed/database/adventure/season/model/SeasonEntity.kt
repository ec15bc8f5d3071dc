/*
 * Holds one season's id, display order and optional description, and converts it to SeasonModelDb
 * by copying each field by name.
 */
package com.prinolix.ed.database.adventure.season.model

import androidx.annotation.Keep

@Keep
data class SeasonEntity(
    val seasonId: Int,
    val order: Int,
    val description: String?,
) {

    internal fun toSeasonModelDb() = SeasonModelDb(
        seasonId = seasonId,
        description = description,
        order = order
    )
}

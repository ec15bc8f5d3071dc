/*
 * Pairs an integer id with a single string payload and defines no conversion.
 */
package com.prinolix.ed.database.arcade.model

import androidx.annotation.Keep

@Keep
data class ArcadeEntity(
    val id: Int,
    val data: String
)

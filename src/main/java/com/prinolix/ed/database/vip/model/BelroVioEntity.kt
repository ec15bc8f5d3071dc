package com.prinolix.ed.database.vip.model

import androidx.annotation.Keep

/**
 * Data class representing a VIP product entity.
 *
 * @property id The unique identifier of the VIP product.
 * @property price The price of the VIP product.
 * @property duration The duration of the VIP product.
 * @property name The name of the VIP product.
 */
@Keep
data class BelroVioEntity(
    val id: Int,
    val price: Int,
    val duration: Int,
    val name: String
)

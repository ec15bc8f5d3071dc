/*
 * Holds the numeric code returned for a VIP purchase request. @Keep prevents shrinking from
 * removing it.
 */
package com.prinolix.ed.network.api.vip.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class VipPurchaseResponse(
    @SerialName("code")
    val code: Int
)

package app.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class EnergyPackage(
    val productId: String,
    val count: Int,
    val productType: Int,
)

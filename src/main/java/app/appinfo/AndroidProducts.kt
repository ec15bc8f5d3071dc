package app.appinfo

import kotlinx.serialization.Serializable

/**
 * All three lists lack defaults, so a missing key fails decoding.
 */
@Serializable
data class AndroidProducts(
    val coins: List<CoinPackage>,
    val energy: List<EnergyPackage>,
    val advancedBatteryPackage: List<AdvancedBatteryPackage>
)

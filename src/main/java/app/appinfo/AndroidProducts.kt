/*
 * Models the Android product catalogue as three lists: coin, energy and advanced battery packages.
 * Decoding goes through AndroidProductsSerializer. That serializer records in a bitmask which
 * elements it read, then passes the mask and the possibly-null lists to the internal constructor.
 * The constructor either builds the object or throws MissingFieldException. childSerializers
 * supplies each element's list serializer by index, and energy uses
 * EnergyPackageSerializer.instance instead of a generated serializer.
 */
package app.appinfo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The primary constructor takes only non-null lists, so any built instance holds all three.
 */
@Serializable(with = AndroidProductsSerializer::class)
data class AndroidProducts(
    val coins: List<CoinPackage>,
    val energy: List<EnergyPackage>,
    val advancedBatteryPackage: List<AdvancedBatteryPackage>
) {
    // Used by AndroidProductsSerializer: bits 1, 2 and 4 of seen tell which lists were read.
    @OptIn(ExperimentalSerializationApi::class)
    internal constructor(
        seen: Int,
        coins: List<CoinPackage>?,
        energy: List<EnergyPackage>?,
        advancedBatteryPackage: List<AdvancedBatteryPackage>?
    ) : this(
        if (seen and 0b1 != 0 && coins != null) coins else throw missing(seen),
        if (seen and 0b10 != 0 && energy != null) energy else throw missing(seen),
        if (seen and 0b100 != 0 && advancedBatteryPackage != null) advancedBatteryPackage else throw missing(seen)
    )

    /**
     * Index 0, 1 and 2 here match mask bits 1, 2 and 4 in the internal constructor.
     */
    companion object {
        // Serializers of coins, energy and advanced_battery, in element order.
        internal val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(CoinPackage.serializer()),
            ListSerializer(EnergyPackageSerializer.instance),
            ListSerializer(AdvancedBatteryPackage.serializer())
        )

        // Lists the names whose bit is clear; for example, seen = 0b101 leaves index 1, giving
        // ["energy"].
        @OptIn(ExperimentalSerializationApi::class)
        private fun missing(seen: Int) = MissingFieldException(
            listOf("coins", "energy", "advanced_battery").filterIndexed { i, _ -> seen and (1 shl i) == 0 },
            "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products.AndroidProducts"
        )
    }
}

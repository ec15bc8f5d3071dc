/*
 * Converts an AndroidProducts value to and from a structure of three list elements, coins, energy
 * and advanced_battery, at indices 0, 1 and 2. The companion builds one shared descriptor and
 * instance. Both directions look up the element serializers in AndroidProducts.childSerializers,
 * so the index order in the descriptor, the encode calls and the decode branches must stay the
 * same. Decoding records which keys were present in a bit mask that goes to the AndroidProducts
 * constructor.
 */
package app.appinfo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class AndroidProductsSerializer : GeneratedSerializer<AndroidProducts> {
    override val descriptor: SerialDescriptor get() = serialDescriptor
    /**
     * Returns the first three entries of AndroidProducts.childSerializers in index order, matching
     * the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val children = AndroidProducts.childSerializers
        return arrayOf(children[0], children[1], children[2])
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AndroidProducts) {
        // Writes all three lists in index order, each with its own child serializer; the cast to
        // KSerializer<Any?> lets one call accept the differently typed lists.
        encoder.beginStructure(descriptor).apply {
            val children = AndroidProducts.childSerializers
            encodeSerializableElement(
                descriptor,
                index = 0,
                serializer = children[0] as KSerializer<Any?>,
                value = value.coins
            )
            encodeSerializableElement(
                descriptor,
                index = 1,
                serializer = children[1] as KSerializer<Any?>,
                value = value.energy
            )
            encodeSerializableElement(
                descriptor,
                index = 2,
                serializer = children[2] as KSerializer<Any?>,
                value = value.advancedBatteryPackage
            )
        }.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AndroidProducts =
        decoder.beginStructure(descriptor).run {
            val children = AndroidProducts.childSerializers
            // the result is not used; elements are always decoded by index
            decodeSequentially()
            // index is a bit mask of keys seen: coins sets 0b1, energy 0b10 and advanced_battery
            // 0b100. An input with only coins and advanced_battery gives 0b101, which is 5.
            var index = 0
            var input_coins: List<CoinPackage>? = null
            var input_energy: List<EnergyPackage>? = null
            var input_advanced_battery_package: List<AdvancedBatteryPackage>? = null
            var complete = false
            while (!complete) {
                // The decoder returns -1 when no elements remain; any other index outside 0 to 2
                // throws SerializationException.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> complete = true
                    0 -> {
                        index = index or 0b1
                        // Passes the list already read for a repeated key to the element decoder
                        // as the previous value.
                        input_coins = decodeSerializableElement(descriptor, 0, children[0] as KSerializer<Any?>, input_coins)
                            as List<CoinPackage>?
                    }

                    0b1 -> {
                        index = index or 0b10
                        input_energy = decodeSerializableElement(descriptor, 0b1, children[0b1] as KSerializer<Any?>, input_energy)
                            as List<EnergyPackage>?
                    }

                    0b10 -> {
                        index = index or 0b100
                        input_advanced_battery_package = decodeSerializableElement(
                            descriptor, 0b10,
                            children[0b10] as KSerializer<Any?>,
                            input_advanced_battery_package
                        ) as List<AdvancedBatteryPackage>?
                    }

                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            endStructure(descriptor)
            // Keys that were never seen leave their list null; the mask tells the constructor
            // which keys were present.
            AndroidProducts(
                index,
                input_coins,
                input_energy,
                input_advanced_battery_package
            )
        }

    companion object {
        val instance: AndroidProductsSerializer = AndroidProductsSerializer()
        /**
         * Element order fixes the indices 0, 1 and 2 used above; the names are the serialized
         * keys.
         */
        val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products.AndroidProducts"
        ) {
            element("coins", AndroidProducts.childSerializers[0].descriptor)
            element("energy", AndroidProducts.childSerializers[1].descriptor)
            element("advanced_battery", AndroidProducts.childSerializers[2].descriptor)
        }
    }
}

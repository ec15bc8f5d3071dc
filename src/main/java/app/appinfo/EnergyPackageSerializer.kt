/*
 * Converts an EnergyPackage to and from a structure of a product_id string and two ints, amount
 * and product_type, at indices 0, 1 and 2. Unlike the list serializers, it reads and writes the
 * primitives directly with string and int element calls. The shared companion descriptor fixes the
 * key names and the index order that both directions depend on.
 */
package app.appinfo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class EnergyPackageSerializer : GeneratedSerializer<EnergyPackage> {
    override val descriptor: SerialDescriptor get() = serialDescriptor
    /**
     * Primitive serializers listed in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    override fun serialize(encoder: Encoder, value: EnergyPackage) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.productId)
            // count is written under amount at index 0b1, and productType at index 0b10.
            encodeIntElement(descriptor, 0b1, value.count)
            encodeIntElement(descriptor, 0b10, value.productType)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EnergyPackage =
        decoder.beginStructure(descriptor).run {
            // the result is not used; elements are always decoded by index
            decodeSequentially()
            // Seen keys are marked in index: product_id sets 0b1, amount 0b10 and product_type
            // 0b100. Reading only amount and product_type gives 0b110, which is 6.
            var index = 0
            // Absent keys keep these starting values: null for the product id and 0 for both ints.
            var input_product_id: String? = null
            var input_count = 0
            var input_product_type = 0
            var complete = false
            while (!complete) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> complete = true
                    0 -> {
                        index = index or 0b1
                        input_product_id = decodeStringElement(descriptor, 0)
                    }

                    0b1 -> {
                        index = index or 0b10
                        input_count = decodeIntElement(descriptor, 0b1)
                    }

                    0b10 -> {
                        index = index or 0b100
                        input_product_type = decodeIntElement(descriptor, 0b10)
                    }

                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            endStructure(descriptor)
            // Arguments go as mask, count, product type and product id, which is not the
            // descriptor order.
            EnergyPackage(index, input_count, input_product_type, input_product_id)
        }

    companion object {
        val instance: EnergyPackageSerializer = EnergyPackageSerializer()
        /**
         * The element calls fix indices 0 to 2 and the keys used in serialized form.
         */
        val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products.AndroidProducts.EnergyPackage"
        ) {
            element("product_id", String.serializer().descriptor)
            element("amount", Int.serializer().descriptor)
            element("product_type", Int.serializer().descriptor)
        }
    }
}

/*
 * Converts the top-level AppInfoResponseBody to and from a structure with one element, products.
 * That element goes to ProductsSerializer, which in turn hands android_products to
 * AndroidProductsSerializer. Each level decodes its keys by index, records the keys it saw in a
 * bit mask, and passes that mask to the model constructor.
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
internal class AppInfoResponseBodySerializer : GeneratedSerializer<AppInfoResponseBody> {
    override val descriptor: SerialDescriptor get() = serialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ProductsSerializer.instance)
    override fun serialize(encoder: Encoder, value: AppInfoResponseBody) {
        encoder.beginStructure(descriptor).apply {
            // Writes the single products element at index 0 with the shared ProductsSerializer
            // instance.
            encodeSerializableElement(descriptor, 0, ProductsSerializer.instance, value.products)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppInfoResponseBody =
        decoder.beginStructure(descriptor).run {
            // the result is not used; elements are always decoded by index
            decodeSequentially()
            // Bit 0b1 of index is set only when the products key is read, so an empty object
            // yields mask 0 and products null.
            var index = 0
            var input_products: Products? = null
            var complete = false
            while (!complete) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> complete = true
                    0 -> {
                        index = index or 0b1
                        // For a repeated products key, the earlier value is passed as
                        // previousValue.
                        input_products = decodeSerializableElement(
                            descriptor,
                            0,
                            deserializer = ProductsSerializer.instance,
                            previousValue = input_products
                        )
                    }

                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            endStructure(descriptor)
            AppInfoResponseBody(index, input_products)
        }

    companion object {
        val instance: AppInfoResponseBodySerializer = AppInfoResponseBodySerializer()
        /**
         * The one element here defines index 0; its descriptor comes from ProductsSerializer.
         */
        val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody"
        ) { element("products", ProductsSerializer.instance.descriptor) }
    }
}

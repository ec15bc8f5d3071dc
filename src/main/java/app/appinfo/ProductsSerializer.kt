/*
 * Converts the Products level, which has one element, android_products, passed whole to
 * AndroidProductsSerializer. It sits between AppInfoResponseBodySerializer and
 * AndroidProductsSerializer. Like them, it walks the element indices reported by the decoder,
 * keeps a bit mask of the keys seen, and builds the model from the mask and the decoded value.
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
internal class ProductsSerializer : GeneratedSerializer<Products> {
    override val descriptor: SerialDescriptor get() = serialDescriptor
    /**
     * The one child is the shared AndroidProductsSerializer, matching descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AndroidProductsSerializer.instance)
    override fun serialize(encoder: Encoder, value: Products) {
        encoder.beginStructure(descriptor).apply {
            // Writes androidProducts at index 0 under the key android_products.
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = AndroidProductsSerializer.instance,
                value = value.androidProducts
            )
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Products =
        decoder.beginStructure(descriptor).run {
            // the result is not used; elements are always decoded by index
            decodeSequentially()
            // index becomes 0b1 only if android_products was read; otherwise it stays 0 and the
            // product value stays null.
            var index = 0
            var input_android_products: AndroidProducts? = null
            var complete = false
            while (!complete) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> complete = true
                    0 -> {
                        index = index or 0b1
                        // For a repeated key, the earlier value is passed as previousValue.
                        input_android_products = decodeSerializableElement(
                            descriptor,
                            0,
                            AndroidProductsSerializer.instance,
                            input_android_products
                        )
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            endStructure(descriptor)
            // The constructor receives the mask ahead of the decoded value.
            Products(index, input_android_products)
        }

    companion object {
        val instance: ProductsSerializer = ProductsSerializer()
        /**
         * Builds the descriptor once; its single element takes index 0 and reuses the
         * AndroidProductsSerializer descriptor.
         */
        val serialDescriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products"
        ) { element(
            elementName = "android_products",
            descriptor = AndroidProductsSerializer.instance.descriptor
        ) }
    }
}

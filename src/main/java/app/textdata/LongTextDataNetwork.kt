/*
 * Holds the network form of a long text, made of content order, image data and sentence lists,
 * serialized by the custom LongTextDataNetworkSerializer.
 */
package app.textdata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The custom serializer replaces the generated one, so adding or reordering properties must be
 * matched in serializers.
 */
@Serializable(with = LongTextDataNetworkSerializer::class)
data class LongTextDataNetwork(
    val contentOrder: List<TextDataContentOrderNetwork>,
    val imagesData: List<TextDataImagesNetwork>,
    val textData: List<LongTextSentenceNetwork>
) {
    companion object {
        // Element serializers in declaration order, read by LongTextDataNetworkSerializer.
        val serializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(TextDataContentOrderNetworkSerializer),
            ListSerializer(TextDataImagesNetworkSerializer),
            ListSerializer(LongTextSentenceNetworkSerializer),
        )
    }
}

package app.textdata

import kotlinx.serialization.Serializable

/**
 * All three lists are required when decoding, since none has a default value.
 */
@Serializable
data class LongTextDataNetwork(
    val contentOrder: List<TextDataContentOrder>,
    val imagesData: List<TextDataImages>,
    val textData: List<LongTextSentence>
)

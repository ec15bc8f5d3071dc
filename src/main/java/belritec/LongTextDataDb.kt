/*
 * Holds one long text as three required lists: content order entries, image entries and sentences.
 * LongTextDataDbSerializer converts it and takes the list serializers kept here by position.
 */
package belritec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LongTextDataDbSerializer::class)
data class LongTextDataDb(
    val contentOrder: List<TextDataContentOrderDb>,
    val imagesData: List<TextDataImagesDb>,
    val textData: List<LongTextSentenceDb>
) {
    companion object {
        /**
         * Indices 0, 1 and 2 follow the descriptor's element order, so reordering this array
         * without the descriptor breaks both directions.
         */
        val childSerializers: Array<KSerializer<*>> =
            arrayOf(ListSerializer(TextDataContentOrderDbSerializer), ListSerializer(TextDataImagesDbSerializer), ListSerializer(
                LongTextSentenceDbSerializer
            ))
    }
}

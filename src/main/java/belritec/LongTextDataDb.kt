package belritec

import p40.c_2
import p40.j_2
import t40.d_2

@j_2
data class LongTextDataDb(
    val contentOrder: List<TextDataContentOrderDb>,
    val imagesData: List<TextDataImagesDb>,
    val textData: List<LongTextSentenceDb>
) {
    companion object {
        /**
         * Entries are used by position, so slots 0, 1 and 2 must follow the constructor's field
         * order.
         */
        val childSerializers: Array<c_2<*>> =
            arrayOf(d_2(TextDataContentOrderDbSerializer,0), d_2(TextDataImagesDbSerializer,0), d_2(
                LongTextSentenceDbSerializer,0
            ))
    }
}

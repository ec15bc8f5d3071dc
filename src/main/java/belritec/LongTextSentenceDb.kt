package belritec

import p40.a_2
import p40.c_2
import p40.j_2
import t40.d_2

@j_2
data class LongTextSentenceDb(
    val id: Int,
    val items: List<LongTextSentenceItemDb>
) {
    companion object {
        /**
         * Slot 0 is null because id is a plain Int and takes its serializer directly in a().
         */
        val childSerializers: Array<c_2<*>?> =
            arrayOf(null, d_2(a_2(LongTextSentenceItemDb::class,
                LongTextSentenceItemDbSerializer, arrayOf<c_2<*>>()
            ),0))
    }
}

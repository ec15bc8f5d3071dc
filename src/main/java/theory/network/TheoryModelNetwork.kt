package theory.network

import theory.TheoryFrameNetwork
import theory.TheoryFrameNetworkSerializer
import theory.TheoryFrameWordDataNetwork
import theory.TheoryFrameWordDataNetworkSerializer
import theory.TheoryOrderedFrameDataNetwork
import theory.TheoryOrderedFrameDataNetworkSerializer
import app.support.interop.g_2
import p40.j_2
import t40.d_2
import t40.r1_2

/**
 * theoryTitle is the only nullable property; tags and the three lists must always be present.
 */
@j_2
data class TheoryModelNetwork(
    val type: Int,
    val tags: List<String>,
    val theoryTitle: String?,
    val theoryId: Int,
    val frames: List<TheoryFrameNetwork>,
    val frameWordsData: List<TheoryFrameWordDataNetwork>,
    val frameOrderedData: List<TheoryOrderedFrameDataNetwork>
) {
    // Used by the deserializer; all seven properties must have been read.
    constructor(
        seen: Int,
        type: Int,
        tags: List<String>?,
        theoryTitle: String?,
        theoryId: Int,
        frames: List<TheoryFrameNetwork>?,
        frameWordsData: List<TheoryFrameWordDataNetwork>?,
        frameOrderedData: List<TheoryOrderedFrameDataNetwork>?
    ) : this(
        type.also { if (127 != (seen and 0x7f)) g_2.z0(seen, 127, TheoryModelNetworkSerializer.descriptor) },
        tags!!,
        theoryTitle,
        theoryId,
        frames!!,
        frameWordsData!!,
        frameOrderedData!!
    )

    companion object {
        fun serializer(): p40.c_2<TheoryModelNetwork> {
            return TheoryModelNetworkSerializer
        }

        // Indexed like the elements; null where the serializer handles type, theory_title and
        // theory_id itself. For example, a read that misses theory_id gives seen 0x77, and the
        // constructor check fails.
        @JvmField
        val childSerializers: Array<p40.c_2<*>?> = arrayOf(
            null,
            d_2(r1_2.a, 0),
            null,
            null,
            d_2(TheoryFrameNetworkSerializer, 0),
            d_2(TheoryFrameWordDataNetworkSerializer, 0),
            d_2(TheoryOrderedFrameDataNetworkSerializer, 0)
        )
    }
}

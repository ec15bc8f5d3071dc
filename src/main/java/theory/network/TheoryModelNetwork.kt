@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package theory.network

import theory.TheoryFrameNetwork
import theory.TheoryFrameWordDataNetwork
import theory.TheoryOrderedFrameDataNetwork
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * theoryTitle is the only nullable property; tags and the three lists must always be present.
 */
// Serialized by TheoryModelNetworkSerializer through the companion's serializer() below (as SceneModelDb): with @Serializable the plugin
// synthesizes its own Companion.serializer(), which clashes with that one in the back end.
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
        type.also { if (127 != (seen and 0x7f)) throwMissingFieldException(seen, 127, TheoryModelNetworkSerializer.descriptor) },
        tags!!,
        theoryTitle,
        theoryId,
        frames!!,
        frameWordsData!!,
        frameOrderedData!!
    )

    companion object {
        fun serializer(): KSerializer<TheoryModelNetwork> {
            return TheoryModelNetworkSerializer
        }

        // Indexed like the elements; null where the serializer handles type, theory_title and
        // theory_id itself. For example, a read that misses theory_id gives seen 0x77, and the
        // constructor check fails.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(String.serializer()),
            null,
            null,
            ListSerializer(TheoryFrameNetwork.serializer()),
            ListSerializer(TheoryFrameWordDataNetwork.serializer()),
            ListSerializer(TheoryOrderedFrameDataNetwork.serializer())
        )
    }
}

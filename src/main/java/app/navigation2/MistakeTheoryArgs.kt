/*
 * Declares MistakeTheoryArgs, a TabState holding a list of GameLinkedTheory entries, bound to
 * MistakeTheorySerializer for kotlinx.serialization. Its secondary constructor takes the decoder's
 * presence mask, and the companion exposes the list serializer, which encodes each entry with
 * GameLinkedTheorySerializer.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = MistakeTheorySerializer::class)
public data class MistakeTheoryArgs(
    val theoryList: List<GameLinkedTheory>,
): TabState() {

    /**
     * The text uses the MistakeTheory label; for example, an empty list prints as
     * MistakeTheory(theoryList=[]).
     */
    override fun toString(): String = "MistakeTheory(theoryList=$theoryList)"

    /**
     * The decoding constructor: theoryList is required, so a clear bit 1 of seen fails.
     */
    internal constructor(seen: Int, theoryList: List<GameLinkedTheory>?) : this(
        if ((seen and 1) == 1) theoryList!!
        else {
            // Compares seen with the required mask 1 and throws MissingFieldException, naming the
            // absent field from MistakeTheorySerializer's descriptor.
            throwMissingFieldException(seen, 1, MistakeTheorySerializer.descriptor)
            throw NullPointerException()
        }
    )

    companion object {
        // Entries are decoded into, and written from, an ArrayList by way of ArrayListSerializer.
        public val childSerializers: Array<KSerializer<*>> =
            arrayOf(ArrayListSerializer(GameLinkedTheorySerializer))

    }

}

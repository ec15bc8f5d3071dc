/*
 * Converts a DalleRioGameItemDb to and from a two-element structure. Element 0 is text, written as
 * a plain string, and element 1 is linkedTheory, handled by the serializer at index 1 of
 * DalleRioGameItemDb.serializers. The descriptor fixes the element names and indices that
 * serialize and deserialize share. Reading accepts elements in whatever order the decoder reports
 * them and marks each one in a bit mask. It builds the item only once both bits are set.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The plugin's descriptor class is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object DalleRioItemSerializer : GeneratedSerializer<DalleRioGameItemDb> {
    /**
     * The element count of 2 must match the addElement calls below, and false marks each element
     * as required rather than optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.DalleRioGameDb.DalleRioGameRowDb.DalleRioGameItemDb",
        this, 2
    ).apply {
        addElement("text", false)
        addElement("linkedTheory", false)
    }

    /**
     * Lists element serializers in index order; the !! throws if the shared array holds null at
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = DalleRioGameItemDb.serializers
        return arrayOf<KSerializer<*>>(String.serializer(), childSerializers[1]!!)
    }

    override fun serialize(encoder: Encoder, value: DalleRioGameItemDb) {
        val o = encoder.beginStructure(descriptor)
        val childSerializers = DalleRioGameItemDb.serializers
        o.encodeStringElement(descriptor, 0, value.text)
        o.encodeSerializableElement(
            descriptor, 1, childSerializers[1] as KSerializer<List<GameLinkedTheoryDb>>, value.linkedTheory
        )
        o.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DalleRioGameItemDb {
        val d = decoder.beginStructure(descriptor)
        val childSerializers = DalleRioGameItemDb.serializers
        // Result unused; elements are always read by index.
        d.decodeSequentially()
        var cont = true
        // Bit 1 records text and bit 2 records linkedTheory, so a value of 3 means both were read.
        var seen = 0
        var local0: String? = null
        var local1: List<GameLinkedTheoryDb>? = null
        while (cont) {
            // Returns -1 once the structure is exhausted; any index other than 0 or 1 ends in
            // UnknownFieldException.
            val i = d.decodeElementIndex(descriptor)
            when (i) {
                -1 -> cont = false
                0 -> {
                    local0 = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = d.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<List<GameLinkedTheoryDb>>, local1
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: input holding only text leaves seen at 1, and 1 and 3 gives 1, not 3, so the
        // missing-field error reports linkedTheory.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return DalleRioGameItemDb(
            local0!!,
            local1!!
        )
    }
}

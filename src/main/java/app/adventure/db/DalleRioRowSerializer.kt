/*
 * Converts a DalleRioGameRowDb to and from a structure of two elements, left and right. Each is a
 * DalleRioGameItemDb written through the serializer at the matching index of
 * DalleRioGameRowDb.serializers. Writing emits left and then right, while reading takes them in
 * any order and tracks which arrived in a two-bit mask. After closing the structure it fails with
 * a missing-field error unless both arrived. A repeated element is decoded again, with the earlier
 * value passed in as the previous value.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The plugin's descriptor class is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object DalleRioRowSerializer : GeneratedSerializer<DalleRioGameRowDb> {
    /**
     * Two required elements; their addElement order gives index 0 to left and index 1 to right,
     * which every index below relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.DalleRioGameDb.DalleRioGameRowDb",
        this, 2
    ).apply {
        addElement("left", false)
        addElement("right", false)
    }

    /**
     * Passes indices 0 and 1 of the shared array through unchanged, in element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = DalleRioGameRowDb.serializers
        return arrayOf<KSerializer<*>>(childSerializers[0], childSerializers[1])
    }

    override fun serialize(encoder: Encoder, value: DalleRioGameRowDb) {
        val o = encoder.beginStructure(descriptor)
        val childSerializers = DalleRioGameRowDb.serializers
        o.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<DalleRioGameItemDb>, value.left)
        o.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<DalleRioGameItemDb>, value.right)
        o.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DalleRioGameRowDb {
        val d = decoder.beginStructure(descriptor)
        val childSerializers = DalleRioGameRowDb.serializers
        // Result unused; elements are always read by index.
        d.decodeSequentially()
        var cont = true
        // Bit 1 stands for left and bit 2 for right; both together give 3.
        var seen = 0
        var local0: DalleRioGameItemDb? = null
        var local1: DalleRioGameItemDb? = null
        while (cont) {
            val i = d.decodeElementIndex(descriptor)
            when (i) {
                -1 -> cont = false
                0 -> {
                    local0 = d.decodeSerializableElement(
                        descriptor, 0, childSerializers[0] as KSerializer<DalleRioGameItemDb>, local0
                    )
                    seen = seen or 1
                }
                1 -> {
                    local1 = d.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<DalleRioGameItemDb>, local1
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: with only right present, seen is 2, and 2 and 3 gives 2, so the check fails and
        // left is reported missing.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Reached only with both bits set, so both locals were assigned and neither !! can fail.
        return DalleRioGameRowDb(
            local0!!, local1!!
        )
    }
}

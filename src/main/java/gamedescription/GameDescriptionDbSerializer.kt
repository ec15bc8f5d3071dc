/*
 * Converts GameDescriptionDb to and from any kotlinx.serialization format as a two-element
 * structure: element 0 is the Int id and element 1 is the String data. The descriptor,
 * childSerializers, deserialize and serialize all depend on that same index order, so adding or
 * reordering a field means changing all four together. Decoding records which elements it has seen
 * in a bit mask and fails if either is missing. Encoding always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package gamedescription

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GameDescriptionDbSerializer : GeneratedSerializer<GameDescriptionDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.description.GameDescriptionDb", this, 2).apply {
            // Each element is marked non-optional, which matches the mask value 3 that deserialize
            // requires.
            addElement("id", false)

            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): GameDescriptionDb = decoder.beginStructure(descriptor).run {
        // The result is ignored: elements are always read by index below.
        decodeSequentially()

        // 0 is only a placeholder; the mask check rejects any input where id was never read.
        var id = 0

        var data: String? = null

        // Bit 1 means id was read and bit 2 means data was read; for example, input holding only
        // id leaves 1, and 1 and 3 = 1 ≠ 3, so the missing-field error is thrown.
        var setField: Int = 0

        // Elements are read in whatever order the input gives them until decodeElementIndex
        // returns -1; a repeated element overwrites the earlier value.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> break

                0 -> {
                    id = decodeIntElement(descriptor, 0)

                    setField = setField or 1
                }

                1 -> {
                    data = decodeStringElement(descriptor, 1)

                    setField = setField or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // Both fields are required.
        if ((setField and 3) != 3) throwMissingFieldException(setField, 3, descriptor)

        // data cannot be null here, because the mask check already confirmed that bit 2 is set.
        GameDescriptionDb(id, data!!)
    }

    override fun serialize(encoder: Encoder, value: GameDescriptionDb) {
        val output = encoder.beginStructure(descriptor)

        // Both fields are always written in index order, so the output always passes the decoder's
        // mask check.
        output.encodeIntElement(descriptor = descriptor, index = 0, value = value.id)

        output.encodeStringElement(descriptor = descriptor, index = 1, value = value.data)

        output.endStructure(descriptor)
    }
}

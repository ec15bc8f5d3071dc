/*
 * Converts InsertNumbersGameDb to and from any kotlinx format through a two-element descriptor.
 * serialize writes id, then mission, using the list serializer at index 1 of
 * InsertNumbersGameDb.serializers. deserialize reads elements in whatever order the decoder
 * reports them and ORs a bit for each one into flat. It then hands flat to the seen constructor,
 * which decides whether a field is missing. The descriptor indexes, the branches in deserialize
 * and the serializers array must stay in the same order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object InsertNumbersGameDbSerializer: GeneratedSerializer<InsertNumbersGameDb> {
    /**
     * Both elements are added as non-optional, so each must be present when decoding; the element
     * names are the keys that are written and read.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.InsertNumbersGameDb", this, 2).apply {
        addElement("id", false)
        addElement("mission", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
                Int.serializer(),
                InsertNumbersGameDb.serializers[1]!!
        )

    override fun deserialize(decoder: Decoder): InsertNumbersGameDb {
        val cStructure = decoder.beginStructure(descriptor)
        var flat = 0
        var id = 0
        var mission: List<InsertNumbersGameItemDb>? = null
        var decodeElementIndex = 0
        var readNext = true
        val serializers = InsertNumbersGameDb.serializers
        // The loop below always asks the decoder for the next index, whatever the format supports.
        cStructure.decodeSequentially()
        while(readNext) {
            // -1 is DECODE_DONE and ends the loop; any index other than 0 or 1 throws
            // UnknownFieldException.
            decodeElementIndex = cStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if(decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    // Reuses the mission list serializer from the data class; bit 2 marks mission
                    // as seen.
                    mission = cStructure.decodeSerializableElement(descriptor, 1, serializers[1]!!, mission) as List<InsertNumbersGameItemDb>
                    flat = flat or 2
                } else {
                    id = cStructure.decodeIntElement(descriptor, 0)
                    flat = flat or 1
                }
            } else readNext = false
        }
        cStructure.endStructure(descriptor)
        // Example: flat is 3 after both fields, so construction goes ahead; a missing field leaves
        // flat at 1 or 2 and the constructor throws.
        return InsertNumbersGameDb(flat, id, mission)
    }

    override fun serialize(encoder: Encoder, value: InsertNumbersGameDb) {
        encoder.beginStructure(descriptor).also { cStructure ->
            cStructure.encodeIntElement(descriptor, 0, value.id)
            cStructure.encodeSerializableElement(descriptor, 1, InsertNumbersGameDb.serializers[1] as KSerializer<Any?>, value.mission)
        }.endStructure(descriptor)
    }
}

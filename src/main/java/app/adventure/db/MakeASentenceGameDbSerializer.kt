/*
 * Converts MakeASentenceGameDb through a three-element descriptor: id, choices and
 * additionalChoices. The serializers for the two lists come from
 * MakeASentenceGameDb.childSerializers at indexes 1 and 2 and are used by both childSerializers()
 * and the decode and encode paths. deserialize ORs 1, 2 or 4 into flat for each field it reads, in
 * any order. It passes flat with the raw, possibly null, values to MakeASentenceGameDb's
 * four-argument constructor. serialize always writes all three fields in index order.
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
object MakeASentenceGameDbSerializer: GeneratedSerializer<MakeASentenceGameDb> {
    /**
     * All three elements are non-optional, and their order must match the branch indexes in
     * deserialize and the childSerializers slots.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MakeASentenceGameDb", this, 3).apply {
        addElement("id", false)
        addElement("choices", false)
        addElement("additionalChoices", false)
    }

    /**
     * Slot 0 is built here because Int needs no entry from the data class; slots 1 and 2 fail with
     * a NullPointerException if they are null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                    Int.serializer(),
                    MakeASentenceGameDb.childSerializers[1]!!,
                    MakeASentenceGameDb.childSerializers[2]!!
            )

    override fun deserialize(decoder: Decoder): MakeASentenceGameDb {
        val cStructure = decoder.beginStructure(descriptor)
        var decodeElementIndex = 0
        var readNext = true
        var flat = 0
        var id = 0
        var table: List<MakeASentenceChoiceDb>? = null
        var table1: List<String>? = null
        val serializers = MakeASentenceGameDb.childSerializers
        cStructure.decodeSequentially()
        while(readNext){
            // -1 ends the loop; any index outside 0 to 2 throws UnknownFieldException.
            decodeElementIndex = cStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw UnknownFieldException(decodeElementIndex)
                        }
                        // Index 2 decodes additionalChoices as a List<String> and sets bit 4.
                        table1 = cStructure.decodeSerializableElement(descriptor, 2, serializers[2]!! as KSerializer<Any?>, table1) as List<String>
                        flat = flat or 4
                    } else {
                        // Index 1 decodes choices as a List<MakeASentenceChoiceDb> and sets bit 2.
                        table = cStructure.decodeSerializableElement(descriptor, 1, serializers[1]!! as KSerializer<Any?>, table) as List<MakeASentenceChoiceDb>
                        flat = flat or 2
                    }
                } else {
                    id = cStructure.decodeIntElement(descriptor, 0)
                    flat = flat or 1
                }
            } else readNext = false
        }
        cStructure.endStructure(descriptor)
        // Example: if all three fields were read, flat is 7; if a field is absent, its bit is
        // clear and its value stays null or 0.
        return MakeASentenceGameDb(flat, id, table, table1)
    }

    override fun serialize(encoder: Encoder, value: MakeASentenceGameDb) {
        encoder.beginStructure(descriptor).also { cStructure ->
            cStructure.encodeIntElement(descriptor, 0, value.id)
            // choices and additionalChoices are written unconditionally, so an encoded object
            // always has both keys.
            cStructure.encodeSerializableElement(descriptor, 1, MakeASentenceGameDb.childSerializers[1] as KSerializer<Any?>, value.choices)
            cStructure.encodeSerializableElement(descriptor, 2, MakeASentenceGameDb.childSerializers[2] as KSerializer<Any?>, value.additionalChoices)
        }.endStructure(descriptor)
    }
}

/*
 * Converts TrueFalseGameDb through a six-element descriptor: id, correctIndex, choices,
 * linked_theory, mission and answer. choices and linked_theory use serializers from
 * TrueFalseGameDb.childSerializers at indexes 2 and 3. mission uses TrueFalseMissionDb's own
 * serializer and may be null. deserialize reads fields in any order and ORs one power of two per
 * field, from 1 up to 32, into flat1. It passes flat1 and the raw values to TrueFalseGameDb's
 * seven-argument constructor. serialize always writes all six fields in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TrueFalseGameDbSerializer: GeneratedSerializer<TrueFalseGameDb> {
    /**
     * Every element is non-optional, even mission, whose value can be null; the order defines the
     * indexes 0 to 5 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TrueFalseGameDb", this, 6).apply {
        addElement("id", false)
        addElement("correctIndex", false)
        addElement("choices", false)
        addElement("linked_theory", false)
        addElement("mission", false)
        addElement("answer", false)
    }

    /**
     * Index 4 is wrapped with nullable so that the serializer that is reported matches the
     * nullable mission field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        TrueFalseGameDb.childSerializers[2]!!,
        TrueFalseGameDb.childSerializers[3]!!,
        TrueFalseMissionDb.serializer().nullable,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TrueFalseGameDb {
        val cStructure = decoder.beginStructure(descriptor)
        var decodeElementIndex = 0
        var readNext = true
        var id = 0
        var correctIndex = 0
        var flat1 = 0
        val serializers = TrueFalseGameDb.childSerializers
        cStructure.decodeSequentially()
        var mission1: TrueFalseMissionDb? = null
        var choices1: List<String>? = null
        var linkedTheory1: List<GameLinkedTheoryDb>? = null
        var answer1: String? = null
        while (readNext) {
            decodeElementIndex = cStructure.decodeElementIndex(descriptor)
            // Each branch sets its field's bit; -1 ends the loop and any index above 5 throws
            // UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> readNext = false
                0 -> id = cStructure.decodeIntElement(descriptor, 0).also { flat1 = flat1 or 1 }
                1 -> correctIndex = cStructure.decodeIntElement(descriptor, 1).also { flat1 = flat1 or 2 }
                // The also block runs before the cast, so the bit is set as soon as the element is
                // decoded.
                2 -> choices1 = cStructure.decodeSerializableElement(descriptor, 2, serializers[2]!! as KSerializer<Any?>, choices1).also { flat1 = flat1 or 4 } as List<String>
                3 -> linkedTheory1 = cStructure.decodeSerializableElement(descriptor, 3, serializers[3]!! as KSerializer<Any?>, linkedTheory1).also { flat1 = flat1 or 8 } as List<GameLinkedTheoryDb>
                // Bit 16 is set even when mission decodes as null, so an explicit null counts as
                // seen; an absent key leaves the bit clear.
                4 -> mission1 = cStructure.decodeNullableSerializableElement(descriptor, 4, TrueFalseMissionDb.serializer(), mission1).also { flat1 = flat1 or 16 }
                5 -> answer1 = cStructure.decodeStringElement(descriptor, 5).also { flat1 = flat1 or 32 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        cStructure.endStructure(descriptor)
        // Example: a complete record gives flat1 = 1+2+4+8+16+32 = 63; without answer it gives 31
        // and answer1 stays null.
        return TrueFalseGameDb(flat1, id, correctIndex, choices1, linkedTheory1, mission1, answer1)
    }

    override fun serialize(encoder: Encoder, value: TrueFalseGameDb) {
        encoder.beginStructure(descriptor).also { cStructure ->
            cStructure.encodeIntElement(descriptor, 0, value.id)
            cStructure.encodeIntElement(descriptor, 1, value.correctIndex)
            cStructure.encodeSerializableElement(descriptor, 2, TrueFalseGameDb.childSerializers[2] as KSerializer<Any?>, value.choices)
            cStructure.encodeSerializableElement(descriptor, 3, TrueFalseGameDb.childSerializers[3] as KSerializer<Any?>, value.linkedTheory)
            // Writes a null marker when mission is null, so the key is still present.
            cStructure.encodeNullableSerializableElement(descriptor, 4, TrueFalseMissionDb.serializer(), value.mission)
            cStructure.encodeStringElement(descriptor, 5, value.answer)
        }.endStructure(descriptor)
    }
}

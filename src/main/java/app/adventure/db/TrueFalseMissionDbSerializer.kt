/*
 * Converts TrueFalseMissionDb through a two-element descriptor: value as a String and clue as a
 * nullable String. deserialize sets bit 1 for value and bit 2 for clue in any order. It then calls
 * TrueFalseMissionDb's seen constructor, which throws a missing-field exception unless both bits
 * are set. serialize always writes both fields, including a null clue. TrueFalseGameDbSerializer
 * uses this object for the mission element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TrueFalseMissionDbSerializer: GeneratedSerializer<TrueFalseMissionDb> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TrueFalseGameDb.TrueFalseMissionDb", this, 2).apply {
        addElement("value", false)
        // clue is non-optional, so the key must be present when decoding even though its value may
        // be null.
        addElement("clue", false)
    }

    /**
     * Index 1 is nullable to match the clue property's type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): TrueFalseMissionDb {
        val cStructure = decoder.beginStructure(descriptor)
        cStructure.decodeSequentially()
        var flat = 0
        var readNext = true
        var decodeElementIndex = 0
        var value: String? = null
        var clue2: String? = null
        while (readNext) {
            decodeElementIndex = cStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    // Bit 2 is set even when clue decodes as null; for example, {value, clue:
                    // null} gives flat 3 and succeeds.
                    clue2 = cStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clue2)
                    flat = flat or 2
                } else {
                    value = cStructure.decodeStringElement(descriptor, 0)
                    flat = flat or 1
                }
            } else {
                readNext = false
            }
        }
        cStructure.endStructure(descriptor)
        // Example: input with only value gives flat 1, and the constructor throws because 3 != 1.
        return TrueFalseMissionDb(flat, value, clue2)
    }

    override fun serialize(encoder: Encoder, value: TrueFalseMissionDb) {
        encoder.beginStructure(descriptor).also { cStructure: CompositeEncoder ->
            cStructure.encodeStringElement(descriptor, 0, value.value)
            cStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clue)
        }.endStructure(descriptor)
    }
}

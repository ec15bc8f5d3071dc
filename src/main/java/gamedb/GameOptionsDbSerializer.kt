/*
 * Writes and reads GameOptionsDb as a two-element structure of nullable booleans keyed
 * considerCase and considerPunctuation. deserialize records which keys appeared in the bit mask
 * value. The GameOptionsDb constructor that takes this mask reports a missing key.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gamedb

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
@OptIn(InternalSerializationApi::class)
object GameOptionsDbSerializer : GeneratedSerializer<GameOptionsDb> {

    /**
     * Indices 0 and 1 follow this element order in every method below, and both elements are
     * marked as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.common.GameOptionsDb", this, 2).apply {
        addElement("considerCase", false)
        addElement("considerPunctuation", false)
    }

    /**
     * One nullable Boolean serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun serialize(encoder: Encoder, value: GameOptionsDb) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.considerCase)
        structEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.considerPunctuation)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GameOptionsDb {
        val structDecoder = decoder.beginStructure(descriptor)
        structDecoder.decodeSequentially()
        var items: Boolean? = null
        var items2: Boolean? = null
        var value = 0
        var complete = true
        // Reads elements in whatever order the decoder yields them until -1; an index other than 0
        // or 1 throws UnknownFieldException.
        while (complete) {
            val elementIndex = structDecoder.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                complete = false
            } else if (elementIndex == 0) {
                // The previous value of items is passed in, and a null decoded here still marks
                // the key as seen.
                items = structDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), items) as Boolean?
                value = value or 0x1
            } else if (elementIndex == 1) {
                items2 = structDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), items2) as Boolean?
                value = value or 0x2
            } else {
                throw UnknownFieldException(elementIndex)
            }
        }
        structDecoder.endStructure(descriptor)
        // For example, input holding only considerCase leaves value at 1; 1 and 3 is not 3, so the
        // constructor throws a missing-field error, while both keys with null values give 3 and
        // pass.
        return GameOptionsDb(value, items, items2)
    }
}

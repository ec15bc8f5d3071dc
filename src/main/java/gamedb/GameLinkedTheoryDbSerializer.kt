/*
 * Writes and reads GameLinkedTheoryDb as a three-element structure: id and type as ints and
 * theoryTitle as a nullable string under the key theory_title. deserialize collects fields in any
 * order and sets one bit per field in seen. The GameLinkedTheoryDb constructor that takes this
 * mask reports any field that never appeared.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gamedb

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
@OptIn(InternalSerializationApi::class)
object GameLinkedTheoryDbSerializer : GeneratedSerializer<GameLinkedTheoryDb> {

    /**
     * This element order fixes the indices 0 to 2 that serialize, deserialize and childSerializers
     * use, and all three elements are marked as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.common.GameLinkedTheoryDb", this, 3).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("theory_title", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        String.serializer().nullable,
    )

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun serialize(encoder: Encoder, value: GameLinkedTheoryDb) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        val concreteEncoder = structEncoder as CompositeEncoder
        concreteEncoder.encodeIntElement(descriptor, 0, value.id)
        concreteEncoder.encodeIntElement(descriptor, 1, value.type)
        concreteEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.theoryTitle)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GameLinkedTheoryDb {
        val structDecoder = decoder.beginStructure(descriptor)
        structDecoder.decodeSequentially()
        var items: String? = null
        var index = 0
        var value = 0
        var seen = 0
        var complete = true
        // Loops until decodeElementIndex returns -1, the end of the structure; each known index
        // stores its value and sets its bit, and any other index throws UnknownFieldException.
        while (complete) {
            val elementIndex = structDecoder.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                complete = false
            } else if (elementIndex == 0) {
                index = structDecoder.decodeIntElement(descriptor, 0)
                seen = seen or 0x1
            } else if (elementIndex == 1) {
                value = structDecoder.decodeIntElement(descriptor, 1)
                seen = seen or 0x2
            } else if (elementIndex == 2) {
                // An explicit null still sets bit 0x4, so theory_title may be null but not absent.
                items = (structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), items) as String?) as String?
                seen = seen or 0x4
            } else {
                throw UnknownFieldException(elementIndex)
            }
        }
        structDecoder.endStructure(descriptor)
        // For example, input with only id and type leaves seen at 3; 3 and 7 is not 7, so the
        // constructor throws a missing-field error.
        return GameLinkedTheoryDb(seen, index, value, items)
    }
}

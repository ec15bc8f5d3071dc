/*
 * Converts InsertNumbersGameItemDb through a three-element descriptor: sentence as a String, value
 * as an Int and linked_theory as a list of GameLinkedTheoryDb. deserialize collects fields in any
 * order and sets bit 1, 2 or 4 for each. It then calls the seen constructor, which throws unless
 * the mask is 7. serialize always writes all three fields in index order. Index 2 of
 * InsertNumbersGameItemDb.serializers supplies the list serializer for both directions.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import gamedb.GameLinkedTheoryDb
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
object InsertNumbersGameItemDbSerializer: GeneratedSerializer<InsertNumbersGameItemDb> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.InsertNumbersGameDb.InsertNumbersGameItemDb", this, 3).apply {
        addElement("sentence", false)
        addElement("value", false)
        // The key is linked_theory even though the property is linkedTheory; changing it breaks
        // reading already stored data.
        addElement("linked_theory", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
                String.serializer(),
                Int.serializer(),
                InsertNumbersGameItemDb.serializers[2]!!
        )

    override fun deserialize(decoder: Decoder): InsertNumbersGameItemDb {
        val cStructure = decoder.beginStructure(descriptor)
        var flat = 0
        var value1 = 0
        var table: String? = null
        var table1: List<GameLinkedTheoryDb>? = null
        var decodeElementIndex = 0
        var readNext = true
        val serializers = InsertNumbersGameItemDb.serializers
        cStructure.decodeSequentially()
        // Fields may arrive in any order; -1 ends the loop and any index above 2 throws
        // UnknownFieldException.
        while (readNext) {
            decodeElementIndex = cStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw UnknownFieldException(decodeElementIndex)
                        }
                        // table1 holds linkedTheory and table holds sentence; value1 defaults to 0
                        // until index 1 is read.
                        table1 = cStructure.decodeSerializableElement(descriptor, 2, serializers[2]!!, table1) as List<GameLinkedTheoryDb>
                        flat = flat or 4
                    } else {
                        value1 = cStructure.decodeIntElement(descriptor, 1)
                        flat = flat or 2
                    }
                } else {
                    table = cStructure.decodeStringElement(descriptor, 0)
                    flat = flat or 1
                }
            } else {
                readNext = false
            }
        }
        cStructure.endStructure(descriptor)
        // The seen constructor takes value before sentence, unlike the primary constructor, so
        // this argument order must match it.
        return InsertNumbersGameItemDb(flat, value1, table, table1)
    }

    override fun serialize(encoder: Encoder, value: InsertNumbersGameItemDb) {
        encoder.beginStructure(descriptor).also { cStructure ->
            cStructure.encodeStringElement(descriptor, 0, value.sentence)
            cStructure.encodeIntElement(descriptor, 1, value.value)
            // Casts the list serializer to KSerializer<Any?> so that it accepts the List value.
            cStructure.encodeSerializableElement(descriptor, 2, InsertNumbersGameItemDb.serializers[2] as KSerializer<Any?>, value.linkedTheory)
        }.endStructure(descriptor)
    }
}

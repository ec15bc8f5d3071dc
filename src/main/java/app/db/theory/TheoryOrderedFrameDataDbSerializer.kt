/*
 * Converts a TheoryOrderedFrameDataDb to and from an eight-element structure whose indexes follow
 * the constructor order. id and title are coded directly as Int and String. The other six elements
 * use the serializers at the matching indexes of TheoryOrderedFrameDataDb.serializers, so that
 * table, childSerializers, deserialize and serialize all depend on the same index layout.
 * deserialize accepts elements in any order, marks each in a bit mask and requires all eight after
 * ending the structure. serialize writes every element in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.db.theory

import app.db.theory2.TheoryExampleDb
import app.db.theory2.TheoryImageDb
import app.db.theory2.TheorySentenceDb
import app.db.theory2.TheoryTableDb
import adventure.scene.model.TheoryTypeDb
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [TheoryOrderedFrameDataDb].
 */
@OptIn(InternalSerializationApi::class)
object TheoryOrderedFrameDataDbSerializer : GeneratedSerializer<TheoryOrderedFrameDataDb> {
    /**
     * All eight flags are false, so every element is required. These names are the keys used by
     * name-based formats.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.theory.frame.TheoryOrderedFrameDataDb", this, 8).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("contentOrder", false)
            addElement("icons", false)
            addElement("sentences", false)
            addElement("tables", false)
            addElement("type", false)
            addElement("examples", false)
        }

    /**
     * Slots 2 to 7 come from the shared table rather than fresh instances. Changing a table entry
     * therefore changes the reported children and both coding directions together.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(), String.serializer(), TheoryOrderedFrameDataDb.serializers[2]!!, TheoryOrderedFrameDataDb.serializers[3]!!, TheoryOrderedFrameDataDb.serializers[4]!!, TheoryOrderedFrameDataDb.serializers[5]!!, TheoryOrderedFrameDataDb.serializers[6]!!, TheoryOrderedFrameDataDb.serializers[7]!!
        )
    }

    override fun deserialize(decoder: Decoder): TheoryOrderedFrameDataDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = TheoryOrderedFrameDataDb.serializers
        composite.decodeSequentially()

        var loop = true

        var maskTagIndex: Int = 0
        var id: Int = 0
        // The empty string and empty lists are placeholders only. A missing element triggers the
        // mask check's exception, so absent input never turns into an empty title or an empty
        // list.
        var title: String = ""
        var contentOrder: List<ContentOrderDb> = emptyList()
        var icons: List<TheoryImageDb> = emptyList()
        var sentences: List<TheorySentenceDb> = emptyList()
        var tables: List<TheoryTableDb> = emptyList()
        // type has no placeholder and stays null until element 6 is read.
        var type: TheoryTypeDb? = null
        var examples: List<TheoryExampleDb> = emptyList()

        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    loop = false
                }

                0 -> {
                    id = composite.decodeIntElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                1 -> {
                    title = composite.decodeStringElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                2 -> {
                    // The cast is needed because the table holds KSerializer<*>. The current value
                    // is passed as the old value for the element.
                    contentOrder = composite.decodeSerializableElement(descriptor, index, serializers[2]!!, contentOrder) as List<ContentOrderDb>
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                3 -> {
                    icons = composite.decodeSerializableElement(descriptor, index, serializers[3]!!, icons) as List<TheoryImageDb>
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                4 -> {
                    sentences = composite.decodeSerializableElement(descriptor, index, serializers[4]!!, sentences) as List<TheorySentenceDb>
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                5 -> {
                    tables = composite.decodeSerializableElement(descriptor, index, serializers[5]!!, tables) as List<TheoryTableDb>
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                6 -> {
                    type = composite.decodeSerializableElement(descriptor, index, serializers[6]!!, type) as TheoryTypeDb
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                7 -> {
                    examples = composite.decodeSerializableElement(descriptor, index, serializers[7]!!, examples) as List<TheoryExampleDb>
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // 0xff sets bits 0 to 7, one bit per element. Input missing tables (bit 5, 0x20) gives
        // mask 0xdf, and 0xdf and 0xff is 0xdf, not 0xff, so it throws.
        composite.endStructure(descriptor)
        // All elements are required
        if ((maskTagIndex and 0xff) != 0xff) throwMissingFieldException(maskTagIndex, 0xff, descriptor)
        // type is non-null here because bit 6 can only be set after the cast to TheoryTypeDb
        // succeeds, and the mask check requires bit 6.
        return TheoryOrderedFrameDataDb(
            id = id,
            title = title,
            contentOrder = contentOrder,
            icons = icons,
            sentences = sentences,
            tables = tables,
            type = type!!,
            examples = examples,
        )
    }

    /**
     * Every element is written on each call, which keeps the output complete for the 0xff check in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: TheoryOrderedFrameDataDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.title)
        // The unchecked casts to KSerializer<Any?> let the star-typed table entries accept the
        // property values.
        val serializers = TheoryOrderedFrameDataDb.serializers
        composite.encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any?>, value.contentOrder)
        composite.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Any?>, value.icons)
        composite.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Any?>, value.sentences)
        composite.encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<Any?>, value.tables)
        composite.encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<Any?>, value.type)
        composite.encodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<Any?>, value.examples)

        composite.endStructure(descriptor)
    }
}

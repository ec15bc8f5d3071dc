/*
 * Converts a ContentOrderDb to and from a structure of two required elements: "type", coded with
 * the serializer at index 0 of ContentOrderDb.serializers, and the Int "dataId". deserialize takes
 * elements in whatever order the decoder reports them. It records each one as a bit in a mask and,
 * after ending the structure, rejects input that lacks either bit before it builds the object.
 * serialize always writes both elements in index order, and childSerializers lists the same two
 * serializers in that order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.db.theory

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

@OptIn(InternalSerializationApi::class)
object ContentOrderDbSerializer : GeneratedSerializer<ContentOrderDb> {
    /**
     * Element indexes 0 and 1 must match the when branches in deserialize, the indexes passed in
     * serialize and the order in childSerializers. The false flag marks an element as not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.theory.frame.TheoryOrderedFrameDataDb.ContentOrderDb", this, 2).apply {
            addElement("type", false)
            addElement("dataId", false)
        }

    /**
     * The `!!` throws if ContentOrderDb.serializers holds null at index 0, so that slot must stay
     * non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ContentOrderDb.serializers[0]!!, Int.serializer())

    override fun deserialize(decoder: Decoder): ContentOrderDb {
        val descriptor = descriptor
        // Each beginStructure must be closed by the endStructure call after the loop. Both encoder
        // and decoder follow this begin/end pairing.
        val composite = decoder.beginStructure(descriptor)
        val serializers = ContentOrderDb.serializers
        composite.decodeSequentially()

        var loop = true

        var maskTagIndex: Int = 0
        // ContentOrderTypeDb has no default here, so type starts as null. The mask check guarantees
        // it was read before the !! below.
        var type: ContentOrderTypeDb? = null
        var dataId: Int = 0

        while (loop) {
            // decodeElementIndex returns element indexes until DECODE_DONE, and any index other
            // than 0 or 1 throws UnknownFieldException. A repeated index overwrites the earlier
            // value and sets the same bit again.
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    loop = false
                }

                0 -> {
                    type = composite.decodeSerializableElement(descriptor, index, serializers[0]!!, type) as ContentOrderTypeDb
                    // Setting bit (1 shl index) gives 1 for type and 2 for dataId, so a complete
                    // input leaves the mask at 3.
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                1 -> {
                    dataId = composite.decodeIntElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The mask is checked only after endStructure. Input that carries only dataId leaves the
        // mask at 2, and 2 and 3 is 2, not 3, so throwMissingFieldException is called with 2 and
        // the expected 3.
        composite.endStructure(descriptor)
        // Both elements are required
        if ((maskTagIndex and 3) != 3) throwMissingFieldException(maskTagIndex, 3, descriptor)
        return ContentOrderDb(
            type!!,
            dataId,
        )
    }

    /**
     * The cast to KSerializer<Any?> lets the star-typed entry at slot 0 accept value.type. Both
     * elements are written every time, so output always has both bits that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: ContentOrderDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = ContentOrderDb.serializers
        composite.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Any?>, value.type)
        composite.encodeIntElement(descriptor, 1, value.dataId)

        composite.endStructure(descriptor)
    }
}

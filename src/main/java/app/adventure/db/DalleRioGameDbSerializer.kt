/*
 * Reads and writes a DalleRioGameDb as a structure of three required fields: id, type and
 * linkedWordsValues. The descriptor fixes their indexes at 0 to 2. Both directions look up the
 * type and list serializers under those same indexes in DalleRioGameDb.serializers. serialize
 * writes all three fields in index order. deserialize takes them in whatever order the decoder
 * reports, records each in a bit mask, and rejects the input unless all three were seen.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adventure.db

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DalleRioGameDbSerializer : GeneratedSerializer<DalleRioGameDb> {

    /**
     * The order of addElement calls sets the indexes that the when branches and encode calls rely
     * on. The false flag marks each field as not optional, so input may not omit it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.DalleRioGameDb", this, 3).apply {
            addElement("id", false)
            addElement("type", false)
            addElement("linkedWordsValues", false)
        }

    /**
     * Index 0 is the Int id, read with C and written with W0, so its entry is Int.serializer(). Entries
     * 1 and 2 throw when null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), DalleRioGameDb.serializers[1]!!,
            DalleRioGameDb.serializers[2]!!
        )

    override fun deserialize(decoder: Decoder): DalleRioGameDb {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> = DalleRioGameDb.serializers

        // 0 is only a placeholder: the mask check below refuses to build a result unless index 0
        // was actually decoded.
        var id = 0
        var type: DalleRioGameTypeDb? = null
        var linkedWordsValues: List<DalleRioGameRowDb>? = null
        // Bit mask of the fields that have been read
        var seen = 0

        composite.decodeSequentially()

        loop@ while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current value is passed as the previous one, so a repeated index 1 goes
                    // back to the format with what was read before, and the mask bit is just set
                    // again.
                    type = composite.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, type) as DalleRioGameTypeDb
                    seen = seen or 2
                }
                2 -> {
                    linkedWordsValues = composite.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any?>, linkedWordsValues) as List<DalleRioGameRowDb>
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // Bits 1, 2 and 4 stand for id, type and linkedWordsValues. For example, input lacking
        // type leaves seen at 5, and 5 and 7 is 5, so this throws.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // Both !! hold here because bits 2 and 4 prove each value was assigned through a non-null
        // cast.
        return DalleRioGameDb(id, type!!, linkedWordsValues!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun serialize(encoder: Encoder, value: DalleRioGameDb) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)

        (output as CompositeEncoder).encodeIntElement(descriptor, 0, value.id)
        // output stays cast to CompositeEncoder after W0, and the Y0 calls below rely on that.
        val serializers: Array<KSerializer<*>?> = DalleRioGameDb.serializers

        // All three fields are written on every call, so anything produced here passes
        // deserialize's mask check when read back.
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, value.type)
        output.encodeSerializableElement(
            descriptor, 2, serializers[2] as KSerializer<Any?>,
            value.linkedWordsValues
        )

        output.endStructure(descriptor)
    }
}

/*
 * Converts a RemoveWordsGameDb to and from a three-field structure made of an Int id, a list of
 * RemoveWordsChoiceDb and a list of extra choice strings. The descriptor gives the fields indexes
 * 0, 1 and 2. The two list serializers are taken from RemoveWordsGameDb.serializers under those
 * indexes. Encoding emits every field in index order, while decoding accepts any order and uses a
 * bit mask to require all three before constructing the object.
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
object RemoveWordsGameDbSerializer : GeneratedSerializer<RemoveWordsGameDb> {

    /**
     * Each addElement call takes the next index, so reordering these calls would misroute the
     * fields in deserialize and serialize. false makes every field mandatory.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.RemoveWordsGameDb", this, 3).apply {
            addElement("id", false)
            addElement("choices", false)
            addElement("additionalChoices", false)
        }

    /**
     * Index 0 is the Int id, read with C and written with W0, so its entry is Int.serializer(). Entries
     * 1 and 2 throw when null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), RemoveWordsGameDb.serializers[1]!!,
            RemoveWordsGameDb.serializers[2]!!
        )

    override fun deserialize(decoder: Decoder): RemoveWordsGameDb {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> = RemoveWordsGameDb.serializers

        // id is only defaulted to 0 so the variable is initialized; the mask check guarantees it
        // is overwritten before use.
        var id = 0
        var choices: List<RemoveWordsChoiceDb>? = null
        var additionalChoices: List<String>? = null
        // Bit mask of the fields that have been read
        var seen = 0

        composite.decodeSequentially()

        // Loops until the decoder reports -1 (no more elements). Any index outside 0 to 2 aborts
        // with UnknownFieldException.
        loop@ while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The choices read so far are handed in as the previous value, which matters
                    // only if index 1 occurs more than once.
                    choices = composite.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, choices) as List<RemoveWordsChoiceDb>
                    seen = seen or 2
                }
                2 -> {
                    additionalChoices = composite.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any?>, additionalChoices) as List<String>
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // Each field sets its own bit (1 for id, 2 for choices, 4 for additionalChoices). Input
        // with only id and choices yields seen = 3, 3 and 7 is 3, not 7, so the missing-field
        // error names additionalChoices.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // Safe unwrap: bits 2 and 4 being set means both lists were assigned non-null values.
        return RemoveWordsGameDb(id, choices!!, additionalChoices!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun serialize(encoder: Encoder, value: RemoveWordsGameDb) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)

        (output as CompositeEncoder).encodeIntElement(descriptor, 0, value.id)
        // output stays cast to CompositeEncoder after W0, and the Y0 calls rely on that. W0 takes the index
        // first and the descriptor last.
        val serializers: Array<KSerializer<*>?> = RemoveWordsGameDb.serializers

        // Indexes 1 and 2 here must match the descriptor and the slots in
        // RemoveWordsGameDb.serializers, or the wrong serializer would be applied to a field.
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, value.choices)
        output.encodeSerializableElement(
            descriptor, 2, serializers[2] as KSerializer<Any?>,
            value.additionalChoices
        )

        output.endStructure(descriptor)
    }
}

/*
 * Converts a TypeWordsGameSentenceClueDb to and from a structure of linked theory, clue and answer
 * at indexes 0 to 2. The two list serializers come from
 * TypeWordsGameSentenceClueDb.childSerializers, whose clue slot is null. Because of that, the clue
 * is handled directly with a nullable String serializer in every direction. Decoding tracks each
 * field in a bit mask and demands all three, so a null clue must still appear in the input.
 * Encoding writes the three fields in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException
import gamedb.GameLinkedTheoryDb

@OptIn(InternalSerializationApi::class)
object TypeWordsGameSentenceClueDbSerializer :
        GeneratedSerializer<TypeWordsGameSentenceClueDb> {

    /**
     * All three elements are marked not optional, including clue, which may hold null but may not
     * be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TypeWordsGameDb.TypeWordsGameSentenceDb.TypeWordsGameSentenceClueDb",
                this,
                3
            )
            .apply {
                addElement("linkedTheory", false)
                addElement("clue", false)
                addElement("answer", false)
            }

    /**
     * Slot 1 of childSerializers is null, so clue's entry is built here from String.serializer() instead.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TypeWordsGameSentenceClueDb.childSerializers[0]!!,
            String.serializer().nullable,
            TypeWordsGameSentenceClueDb.childSerializers[2]!!
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): TypeWordsGameSentenceClueDb {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> =
            TypeWordsGameSentenceClueDb.childSerializers

        composite.decodeSequentially()

        var linkedTheory: List<GameLinkedTheoryDb>? = null
        var clue: String? = null
        var answer: List<String>? = null
        // Bit mask of the fields that have been read
        var seen = 0

        // Reads fields in the order the decoder reports them and stops at -1. An unexpected index
        // throws UnknownFieldException.
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    linkedTheory =
                        composite.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Any?>, linkedTheory)
                                as List<GameLinkedTheoryDb>
                    seen = seen or 1
                }
                1 -> {
                    // Uses the nullable path so an explicit null clue decodes to null rather than
                    // failing. Its bit is set either way, since presence and not value is what
                    // counts.
                    clue = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clue) as String?
                    seen = seen or 2
                }
                2 -> {
                    answer =
                        composite.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any?>, answer) as List<String>
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // Bits 1, 2 and 4 are linkedTheory, clue and answer. For example, input holding only
        // linkedTheory and answer gives seen = 5, so this throws even though clue is nullable.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // linkedTheory and answer are unwrapped with !!, which the mask check guarantees. clue is
        // passed as is and may be null.
        return TypeWordsGameSentenceClueDb(
            linkedTheory = linkedTheory!!,
            clue = clue,
            answer = answer!!
        )
    }

    override fun serialize(encoder: Encoder, value: TypeWordsGameSentenceClueDb) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> =
            TypeWordsGameSentenceClueDb.childSerializers

        (composite as CompositeEncoder).encodeSerializableElement(
            descriptor,
            0,
            serializers[0]
                as KSerializer<Any?>,
            value.linkedTheory
        )
        // The clue is written with the same nullable String serializer that deserialize reads it
        // with, so a null clue round-trips as an explicit null.
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clue)
        composite.encodeSerializableElement(
            descriptor,
            2,
            serializers[2] as KSerializer<Any?>,
            value.answer
        )

        composite.endStructure(descriptor)
    }
}

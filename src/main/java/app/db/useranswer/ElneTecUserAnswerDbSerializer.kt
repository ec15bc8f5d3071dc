/*
 * Turns ElneTecUserAnswerDb into a one-element structure and back. childSerializers and both
 * directions take the list serializer from the data class's companion array. deserialize walks
 * decodeElementIndex and marks element 0 in a bit flag. It then closes the structure and rejects
 * input that lacked the element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.useranswer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes ElneTecUserAnswerDb as one required list-of-Int element, stored under
 * "answers".
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ElneTecUserAnswerDbSerializer : GeneratedSerializer<ElneTecUserAnswerDb> {
    /**
     * The count of 1 must match the addElement calls. false makes "answers" required, and passing
     * this lets the descriptor build its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.ElneTecUserAnswerDb",
                this,
                1,
            )
            .apply { addElement("answers", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ElneTecUserAnswerDb.serializers[0])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ElneTecUserAnswerDb {
        val array: Array<KSerializer<*>> = ElneTecUserAnswerDb.serializers
        var flags = 0
        var answer: List<Int>? = null
        var input = decoder.beginStructure(descriptor)
        // The sequential fast path is not used; elements are always decoded by index.
        input.decodeSequentially()
        var flag: Boolean
        flag = true
        while (flag) {
            var index: Int
            // -1 means the structure is done; a repeated index 0 decodes again and replaces
            // answer.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    answer =
                        input.decodeSerializableElement(
                            descriptor,
                            0,
                            array[0] as KSerializer<List<Int>>,
                            answer,
                        )
                    flags = flags or 0x1
                }

                else -> {
                    // Any index except -1 and 0 aborts the read instead of being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input lacking "answers" leaves flags at 0; 0 and 0x1 gives 0, not 0x1, so the
        // missing-field error is thrown.
        if ((flags and 0x1) != 0x1) {
            throwMissingFieldException(flags, 0x1, descriptor)
        }
        // The !! cannot fail here, because bit 0x1 is set only right after answer gets a list from
        // a non-nullable serializer.
        return ElneTecUserAnswerDb(answer!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ElneTecUserAnswerDb) {
        val array: Array<KSerializer<*>> = ElneTecUserAnswerDb.serializers
        val structure = encoder.beginStructure(descriptor)
        // Element 0 is always written, so this output meets the required check when read back.
        structure.encodeSerializableElement(
            descriptor,
            0,
            array[0] as KSerializer<List<Int>>,
            (value).answer,
        )
        structure.endStructure(descriptor)
    }
}

/*
 * Turns EruditeUserAnswerDb into a structure with one required String element, "answer", and back.
 * Unlike the list-based serializers, it needs no companion array: childSerializers names
 * String.serializer(), and the element goes through the primitive string calls. deserialize marks
 * the element in a bit flag and rejects input that never supplied it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.useranswer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EruditeUserAnswerDbSerializer : GeneratedSerializer<EruditeUserAnswerDb> {
    /**
     * One element, added as required; its name "answer" is the key formats use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.EruditeUserAnswerDb",
                this,
                1,
            )
            .apply { addElement("answer", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): EruditeUserAnswerDb {
        var flags = 0
        var answer: String? = null
        var input = decoder.beginStructure(descriptor)
        // The sequential fast path is not used; elements are always decoded by index.
        input.decodeSequentially()
        var flag: Boolean
        flag = true
        while (flag) {
            var index: Int
            index = input.decodeElementIndex(descriptor)
            // -1 ends the loop; a repeated index 0 overwrites answer, and every other index aborts
            // the read.
            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    answer = input.decodeStringElement(descriptor, 0)
                    flags = flags or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: an empty structure leaves flags at 0, so 0 and 0x1 is 0 and the missing-field
        // error names "answer".
        if ((flags and 0x1) != 0x1) {
            throwMissingFieldException(flags, 0x1, descriptor)
        }
        // The !! holds because flags gets bit 0x1 only after answer is assigned a decoded String.
        return EruditeUserAnswerDb(answer!!)
    }

    override fun serialize(encoder: Encoder, value: EruditeUserAnswerDb) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeStringElement(
            descriptor,
            0,
            (value).answer,
        )
        structure.endStructure(descriptor)
    }
}

/*
 * Turns MillionaireUserAnswerDb into a structure with one required Int element, "answer", and
 * back. childSerializers names Int.serializer(), and the element goes through the primitive int
 * calls, so no companion array is involved. deserialize tracks the element in a bit flag and
 * refuses input that lacks it.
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
object MillionaireUserAnswerDbSerializer : GeneratedSerializer<MillionaireUserAnswerDb> {
    /**
     * One element, added as required, so its absence is an error rather than a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.MillionaireUserAnswerDb",
                this,
                1,
            )
            .apply { addElement("answer", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }

    override fun deserialize(decoder: Decoder): MillionaireUserAnswerDb {
        var flags = 0
        // The starting 0 is never returned on its own: without element 0, the check below throws.
        var answer = 0
        var input = decoder.beginStructure(descriptor)
        // The sequential fast path is not used; elements are always decoded by index.
        input.decodeSequentially()
        var flag: Boolean
        flag = true
        while (flag) {
            var index: Int
            index = input.decodeElementIndex(descriptor)
            // -1 ends the loop; a repeated index 0 keeps the later Int; other indices abort.
            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    answer = input.decodeIntElement(descriptor, 0)
                    flags = flags or 0x1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        if ((flags and 0x1) != 0x1) {
            // Example: a structure without "answer" leaves flags at 0, and 0 and 0x1 differs from
            // 0x1, so this throws.
            throwMissingFieldException(flags, 0x1, descriptor)
        }
        return MillionaireUserAnswerDb(answer)
    }

    override fun serialize(encoder: Encoder, value: MillionaireUserAnswerDb) {
        val structure = encoder.beginStructure(descriptor)
        // The answer is always written, keeping the output acceptable to deserialize above.
        structure.encodeIntElement(descriptor, 0, value.answer)
        structure.endStructure(descriptor)
    }
}

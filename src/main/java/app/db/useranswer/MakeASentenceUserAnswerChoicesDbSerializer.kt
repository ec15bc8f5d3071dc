/*
 * Serializes MakeASentenceUserAnswerChoicesDb by hand against kotlinx.serialization's internal
 * GeneratedSerializer contract, which the file-level suppressions and opt-ins permit. A
 * one-element descriptor drives both directions: deserialize loops over element indices, records
 * each field it reads in a bit mask, then rejects input lacking choices, while serialize writes
 * the list as element 0. Both sides take the list serializer from the data class's companion
 * array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.useranswer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MakeASentenceUserAnswerChoicesDbSerializer :
    GeneratedSerializer<MakeASentenceUserAnswerChoicesDb> {
    /**
     * The element count 1 passed here must equal the number of addElement calls.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.MakeASentenceUserAnswerChoicesDb",
            this,
            1
        ).apply {
            // false marks choices as required, matching the missing-field check in deserialize.
            addElement("choices", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MakeASentenceUserAnswerChoicesDb.serializers[0])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MakeASentenceUserAnswerChoicesDb {
        val desc = descriptor
        return decoder.beginStructure(desc).run {
            val serializers = MakeASentenceUserAnswerChoicesDb.serializers
            decodeSequentially().run {
                var choices: List<String>? = null
                // Bit 0 is set once choices has been read.
                var bitField0 = 0
                var shouldContinue = true
                while (shouldContinue) {
                    // -1 ends the loop; any index other than 0 throws UnknownFieldException.
                    when (val index = decodeElementIndex(desc)) {
                        -1 -> shouldContinue = false
                        0 -> {
                            // The current value is passed as the previous one to
                            // decodeSerializableElement.
                            choices = decodeSerializableElement(
                                desc,
                                0,
                                serializers[0] as KSerializer<List<String>>,
                                choices
                            )
                            bitField0 = bitField0 or 0b01
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                endStructure(desc)
                // "choices" is required; report it as a missing field when it was not read
                if (bitField0 and 0b01 != 0b01) {
                    // For example, input with no choices leaves bitField0 at 0, so 0 and 1 gives
                    // 0, not 1, and the field is reported missing.
                    throwMissingFieldException(bitField0, 0b01, desc)
                }
                // Narrows choices to non-null for the constructor, throwing IllegalStateException
                // if it is still null.
                checkNotNull(choices)
                MakeASentenceUserAnswerChoicesDb(choices)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: MakeASentenceUserAnswerChoicesDb
    ) {
        val desc = descriptor
        encoder.beginStructure(desc).run {
            encodeSerializableElement(
                desc,
                0,
                MakeASentenceUserAnswerChoicesDb.serializers[0] as KSerializer<List<String>>,
                value.choices
            )
            // Closes the structure opened by beginStructure above.
            endStructure(desc)
        }
    }
}

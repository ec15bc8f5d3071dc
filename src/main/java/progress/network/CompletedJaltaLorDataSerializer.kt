/*
 * Maps CompletedJaltaLorData to three required keys: is_last, completed_games and
 * completed_dialogue, and the last may hold null. The list serializers come from the data class's
 * companion childSerializers. childSerializers() here fills the companion's null Boolean slot and
 * makes the dialogue entry nullable, and the descriptor is built from that result. deserialize and
 * serialize read the companion array directly and use the nullable element calls for the dialogue
 * slot.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object CompletedJaltaLorDataSerializer : GeneratedSerializer<CompletedJaltaLorData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData.CompletedJaltaLorData",
    ) {
        // Each element call rebuilds the childSerializers() array. Indices 0 to 2 must match the
        // when branches and the encode order below.
        element("is_last", childSerializers()[0].descriptor, isOptional = false)
        element("completed_games", childSerializers()[1].descriptor, isOptional = false)
        element("completed_dialogue", childSerializers()[2].descriptor, isOptional = false)
    }

    /**
     * Slot 0 cannot come from the companion, whose entry is null, so Boolean.serializer() is used
     * instead. The .nullable on slot 2 is what marks completed_dialogue as nullable in the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializers = CompletedJaltaLorData.childSerializers
        return arrayOf(
            Boolean.serializer(),
            kSerializers[1] as KSerializer<List<CompletedGameNetwork>>,
            (kSerializers[2] as KSerializer<List<CompletedDialogueFrameNetwork>>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CompletedJaltaLorData =
        decoder.decodeStructure(descriptor) {
            val kSerializers = CompletedJaltaLorData.childSerializers
            // Bit i is set once element i has been read; every element is required.
            var seen = 0
            var isLast = false
            // Stays null until key 1 is read, and the seen check below runs before the !! on it.
            var completedGames: List<CompletedGameNetwork>? = null
            var completedDialogue: List<CompletedDialogueFrameNetwork>? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        isLast = decodeBooleanElement(
                            descriptor,
                            index = 0,
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        // previousValue hands the decoder any list already read for a repeated
                        // completed_games key.
                        completedGames = decodeSerializableElement(
                            descriptor,
                            index = 1,
                            deserializer = kSerializers[1] as KSerializer<List<CompletedGameNetwork>>,
                            previousValue = completedGames,
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        // The companion's slot 2 serializer is the non-null list serializer, so
                        // null support comes from this nullable decode call. Reading an explicit
                        // null still sets bit 2.
                        completedDialogue =
                            decodeNullableSerializableElement(
                                descriptor,
                                index = 2,
                                deserializer = kSerializers[2] as KSerializer<List<CompletedDialogueFrameNetwork>>,
                                previousValue = completedDialogue,
                            )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // 0b111 means all three keys were read. For example, seen 0b101 leaves bit 1 clear, so
            // the filter collects index 1 and the exception names completed_games.
            if (seen != 0b111) {
                throw MissingFieldException(
                    (0 until descriptor.elementsCount).filter { (seen and (1 shl it)) == 0 }
                        .map(descriptor::getElementName),
                    descriptor.serialName,
                )
            }
            // CompletedJaltaLorData has no seen-taking constructor, so the checked values go
            // straight to the primary one.
            CompletedJaltaLorData(
                isLast,
                completedGames!!,
                completedDialogue,
            )
        }

    override fun serialize(encoder: Encoder, value: CompletedJaltaLorData) =
        encoder.encodeStructure(descriptor) {
            // Writes the keys in index order 0 to 2, using the same companion serializers that
            // deserialize reads with.
            encodeBooleanElement(descriptor, index = 0, value.isLast)
            val kSerializers = CompletedJaltaLorData.childSerializers
            encodeSerializableElement(
                descriptor,
                index = 1,
                serializer = kSerializers[1] as KSerializer<List<CompletedGameNetwork>>,
                value.completedGames,
            )
            encodeNullableSerializableElement(
                descriptor,
                index = 2,
                serializer = kSerializers[2] as KSerializer<List<CompletedDialogueFrameNetwork>>,
                value.completedDialogue,
            )
        }
}

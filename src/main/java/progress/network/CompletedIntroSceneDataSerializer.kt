/*
 * Reads and writes CompletedIntroSceneData as a structure with one required Int key, frames_count,
 * bound to framesCount. deserialize loops over element indices until the decoder reports the end,
 * and it records the read in a bitmask. It fails with MissingFieldException when the key never
 * arrived, or with UnknownFieldException for any other index. The bitmask and the value then go to
 * the CompletedIntroSceneData constructor that takes seen first.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CompletedIntroSceneDataSerializer : GeneratedSerializer<CompletedIntroSceneData> {
    /**
     * This serial name is what MissingFieldException reports through descriptor.serialName.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData.CompletedIntroSceneData",
    ) {
        element("frames_count", Int.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(),
        )

    override fun deserialize(decoder: Decoder): CompletedIntroSceneData =
        decoder.decodeStructure(descriptor) {
            // Set once the only, required element has been read.
            var seen = 0
            var framesCount: Int = 0
            while (true) {
                // -1 is the decoder's end-of-structure signal. A repeated frames_count just
                // overwrites the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        framesCount = decodeIntElement(
                            descriptor,
                            index = 0,
                        )
                        seen = seen or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // This check keeps framesCount's default of 0 from reaching the constructor unread. A
            // structure with no keys throws here.
            if (seen != 1) {
                throw MissingFieldException("frames_count", descriptor.serialName)
            }
            CompletedIntroSceneData(seen,
                framesCount,
            )
        }

    override fun serialize(encoder: Encoder, value: CompletedIntroSceneData) =
        encoder.encodeStructure(descriptor) {
            // Always writes the key, so output read back by deserialize passes the seen check.
            encodeIntElement(descriptor, index = 0, value.framesCount)
        }
}

/*
 * Reads and writes WordProgressNetwork as a structure with one required Int key, word_id.
 * deserialize loops over element indices until the decoder ends the structure, and it sets bit 0
 * of seen when word_id is read. It throws MissingFieldException if the key never arrived, or
 * UnknownFieldException for any other index. seen and the id then go to a WordProgressNetwork
 * constructor that takes seen first.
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
object WordProgressNetworkSerializer : GeneratedSerializer<WordProgressNetwork> {
    /**
     * descriptor.serialName is what the missing-field error reports.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.WordProgressNetwork",
    ) {
        element("word_id", Int.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(),
        )

    override fun deserialize(decoder: Decoder): WordProgressNetwork =
        decoder.decodeStructure(descriptor) {
            // Set once the only, required element has been read.
            var seen = 0
            // 0 is a placeholder, and the seen check stops it from reaching the constructor when
            // word_id is absent.
            var wordId: Int = 0
            while (true) {
                // -1 ends the loop. A repeated word_id overwrites the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        wordId = decodeIntElement(
                            descriptor,
                            index = 0,
                        )
                        seen = seen or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // A structure with no keys leaves seen at 0 and fails here.
            if (seen != 1) {
                throw MissingFieldException("word_id", descriptor.serialName)
            }
            WordProgressNetwork(seen,
                wordId,
            )
        }

    override fun serialize(encoder: Encoder, value: WordProgressNetwork) =
        encoder.encodeStructure(descriptor) {
            // Always writes word_id, so output read back by deserialize passes the check.
            encodeIntElement(descriptor, index = 0, value.wordId)
        }
}

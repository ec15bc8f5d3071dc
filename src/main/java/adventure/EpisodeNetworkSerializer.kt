/*
 * Converts EpisodeNetwork to and from any kotlinx.serialization format by hand, through the
 * GeneratedSerializer interface. The descriptor names six elements whose positions 0 to 5 tie
 * together the addElement calls, childSerializers, the branches of deserialize and the indexes
 * that serialize writes, so reordering one means reordering all. deserialize loops on
 * decodeElementIndex until the structure ends, records each element it reads as one bit in a mask,
 * and rejects input that lacks any element before it builds the object. serialize writes every
 * element in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EpisodeNetworkSerializer : GeneratedSerializer<EpisodeNetwork> {
    /**
     * One list serializer, built from ChapterNetwork's generated serializer, is shared by
     * childSerializers, deserialize and serialize.
     */
    private val chaptersSerializer: KSerializer<List<ChapterNetwork>> =
        ListSerializer(ChapterNetwork.serializer())

    /**
     * The keys image and transform differ from the property names episodeBackground and
     * episodeTransform. Every element is added as non-optional, so even the two nullable ones must
     * appear as keys, though their values may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.adventure.model.EpisodeNetwork", this, 6).apply {
            addElement("id", false)
            addElement("description", false)
            addElement("order", false)
            addElement("image", false)
            addElement("transform", false)
            addElement("chapters", false)
        }

    /**
     * Position i serves element i, so this order must match the addElement calls; the image and
     * transform entries are wrapped as nullable to accept null values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Int.serializer(),
        MediaFileModelNetworkSerializer.nullable,
        EpisodeTransformSerializer.nullable,
        chaptersSerializer
    )

    override fun deserialize(decoder: Decoder): EpisodeNetwork {
        val decoderInput = decoder.beginStructure(descriptor)
        // The answer is ignored: elements are always read by index.
        decoderInput.decodeSequentially()
        // Bit mask of the elements seen: index n sets bit 1 shl n, so all six together give 63.
        var index2 = 0;
        var variable1: Int? = null;
        var variable2: String? = null;
        var variable3: Int? = null;
        var variable4: MediaFileModelNetwork? = null;
        var variable5: EpisodeTransform? = null;
        var variable6: List<ChapterNetwork>? = null;
        var flag = true;
        while(flag) {
            // Elements may arrive in any order; -1 means the structure has ended.
            when (val index3 = decoderInput.decodeElementIndex(descriptor = descriptor)) {

                -1 -> flag = false;

                0 -> {
                    index2 = index2 or 1;
                    variable1 = decoderInput.decodeIntElement(
                        descriptor = descriptor,
                        index = 0
                    );
                }

                1 -> {
                    index2 = index2 or 2;
                    variable2 = decoderInput.decodeStringElement(
                        descriptor = descriptor,
                        index = 1
                    );
                }

                2 -> {
                    index2 = index2 or 4;
                    variable3 = decoderInput.decodeIntElement(descriptor, 2);
                }

                3 -> {
                    index2 = index2 or 8;
                    variable4 = decoderInput.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = MediaFileModelNetworkSerializer,
                        previousValue = variable4
                    );
                }

                4 -> {
                    index2 = index2 or 16;
                    variable5 = decoderInput.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = EpisodeTransformSerializer,
                        previousValue = variable5
                    );
                }

                5 -> {
               index2 = 32 or index2;
                    variable6 = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index3,
                        deserializer = chaptersSerializer,
                        previousValue = variable6
                    )
                }


                else -> throw UnknownFieldException(index3)
            }
        }

        decoderInput.endStructure(descriptor = descriptor)
        // Example: input without transform sets bits 1, 2, 4, 8 and 32, so index2 is 47; 47 and 63
        // is 47, not 63, and throwMissingFieldException reports the element whose bit is clear.
        if ((index2 and 63) != 63) {
            throwMissingFieldException(index2, 63, descriptor)
        }
        // The casts on id, description, order and chapters cannot fail, because the mask check
        // proves that their branches ran. The two nullable elements are passed without a cast.
        return EpisodeNetwork(
            id = variable1 as Int,
            description = variable2 as String,
            order = variable3 as Int,
            episodeBackground = variable4,
            episodeTransform = variable5,
            chapters = variable6 as List<ChapterNetwork>
        )
    }

    /**
     * Writes all six elements in index order, so the output carries every key the decoder demands;
     * the two nullable elements go through encodeNullableSerializableElement, which lets the
     * format write null.
     */
    override fun serialize(encoder: Encoder, value: EpisodeNetwork) {
        val encoderOutput = encoder.beginStructure(descriptor)
        encoderOutput.encodeIntElement(descriptor, 0, value.id)
        encoderOutput.encodeStringElement(descriptor, 1, value.description)
        encoderOutput.encodeIntElement(descriptor, 2, value.order)
        encoderOutput.encodeNullableSerializableElement(descriptor, 3, MediaFileModelNetworkSerializer, value.episodeBackground)
        encoderOutput.encodeNullableSerializableElement(descriptor, 4, EpisodeTransformSerializer, value.episodeTransform)
        encoderOutput.encodeSerializableElement(descriptor, 5, chaptersSerializer, value.chapters)
        encoderOutput.endStructure(descriptor)
    }
}

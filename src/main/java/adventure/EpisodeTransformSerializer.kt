/*
 * Reads and writes EpisodeTransform as a structure with the single key episode_path, in the same
 * way as the larger serializers here. deserialize loops until decodeElementIndex returns -1, notes
 * in bit 1 of i whether episode_path was read, and throws a missing-field exception when it was
 * not. serialize writes the one string element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure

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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EpisodeTransformSerializer : GeneratedSerializer<EpisodeTransform> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.adventure.model.EpisodeNetwork.EpisodeTransform",
            this,
            1
        ).apply {
            // The element is non-optional, so input without episode_path is rejected.
            addElement("episode_path", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): EpisodeTransform {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var variable: String? = null
        // The answer is ignored: elements are always read by index.
        compositeDecoder.decodeSequentially()
        var flag = true
        // i records whether element 0 was read; only bit 1 is used.
        var i = 0
        while (flag) {
            when (
                val decodeElementIndex =
                    compositeDecoder.decodeElementIndex(descriptor = descriptor)
            ) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    i = i or 1
                    // A repeated key overwrites variable, so the last value read is kept.
                    variable =
                        compositeDecoder.decodeStringElement(descriptor = descriptor, index = 0)
                }
                else ->
                    throw UnknownFieldException(
                        decodeElementIndex
                    )
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: an empty structure leaves i at 0, and 0 and 1 is 0, so the missing-field
        // exception names episode_path.
        if ((i and 1) != 1) {
            throwMissingFieldException(i, 1, descriptor)
        }
        // The cast cannot fail, because the check above proved that element 0 was decoded.
        val res = EpisodeTransform(episodePath = variable as String)
        return res
    }

    override fun serialize(encoder: Encoder, value: EpisodeTransform) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.episodePath)
        compositeEncoder.endStructure(descriptor)
    }
}

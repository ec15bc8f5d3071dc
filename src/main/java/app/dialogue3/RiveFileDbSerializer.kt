/*
 * Reads and writes a RiveFileDb as a two-element structure: a nullable MediaFileModelDb under
 * rive_file at index 0 and a String under artboard_name at index 1. The serial names differ from
 * the Kotlin property names, so input must use these snake_case keys. Decoding walks element
 * indices, tracks in a bit mask which ones arrived and builds the object only when both did.
 * Encoding writes both elements in index order and hands the media file to
 * MediaFileModelDbSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue3

import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(
    InternalSerializationApi::class,
    ExperimentalSerializationApi::class
)
object RiveFileDbSerializer : GeneratedSerializer<RiveFileDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.adventure.scenecontent.model.dialogue.RiveFileDb",
            this,
            2
        ).apply {
            // Both keys are required, but rive_file may carry an explicit null; only a missing key
            // fails the mask check.
            addElement("rive_file", false)
            addElement("artboard_name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaFileModelDbSerializer.nullable,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RiveFileDb {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var artboardName: String? = null
        var riveFile: MediaFileModelDb? = null
        var seenMask = 0
        var decoding = true

        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current riveFile is passed to the decoder as the previous value, so a
                    // repeated key is decoded against what was read before.
                    riveFile = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0, MediaFileModelDbSerializer, riveFile
                    )
                    seenMask = seenMask or 1
                }

                1 -> {
                    artboardName = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        return RiveFileDb(riveFile, artboardName!!)
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: RiveFileDb) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null riveFile is written as the format's null marker instead of going through
        // MediaFileModelDbSerializer.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, MediaFileModelDbSerializer, value.riveFile
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.artBoardName)
        compositeEncoder.endStructure(descriptor)
    }
}

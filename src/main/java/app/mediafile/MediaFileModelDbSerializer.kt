/*
 * Serializes MediaFileModelDb with kotlinx.serialization, writing its four properties as url,
 * file_path, type and version at indices 0 to 3. serialize writes them in that order. deserialize
 * accepts them in any order, tracking each with one bit, and fails on a missing element or an
 * unknown index. Visibility checks are suppressed so the file can call the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mediafile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

object MediaFileModelDbSerializer : KSerializer<MediaFileModelDb> {
    /**
     * The serial name and the element order fix the format, and the indices used in serialize and
     * deserialize must match this order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.database.adventure.fileModel.MediaFileModelDb") {
            element<String>("url")
            element<String>("file_path")
            element<Int>("type")
            element<Long>("version")
        }

    override fun serialize(encoder: Encoder, value: MediaFileModelDb) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.fileUrl)
            encodeStringElement(descriptor, 1, value.filePath)
            encodeIntElement(descriptor, 2, value.fileType)
            encodeLongElement(descriptor, 3, value.fileVersion)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MediaFileModelDb {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements read so far
            var seen = 0
            var url: String? = null
            var filePath: String? = null
            var type: Int? = null
            var version: Long? = null

            // Loops until DECODE_DONE; a repeated element overwrites the earlier value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> {
                        url = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        filePath = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        type = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        version = decodeLongElement(descriptor, 3)
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // 15 means all four bits are set. For example, reading only url and version gives seen
            // 9, so file_path and type are reported missing.
            if ((seen and 15) != 15) {
                throwMissingFieldException(seen, 15, descriptor)
            }

            // The non-null assertions hold because the mask check above guarantees that every
            // variable was set.
            MediaFileModelDb(
                fileUrl = url!!,
                filePath = filePath!!,
                fileType = type!!,
                fileVersion = version!!
            )
        }
    }
}

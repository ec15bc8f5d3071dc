/*
 * Encodes and decodes DefaultChapterModelDb as an eight-element structure. The descriptor, the
 * child serializer list, the decode loop and the encode sequence all share one index order:
 * chapterId, seasonId, episodeId, order, description, chapterTransform, chapter_image, brief.
 * Decoding accepts elements in any order the decoder reports and sets one mask bit for each. It
 * fails unless all eight bits are set, so even the nullable fields must be present, although their
 * value may be null. Encoding passes every element to the encoder in index order, including null
 * ones.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chapter.db

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException
import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
@OptIn(InternalSerializationApi::class)
internal object DefaultChapterModelDbSerializer : GeneratedSerializer<DefaultChapterModelDb> {
    // The shared instance the Java companions hand out.
    @JvmField
    val instance: DefaultChapterModelDbSerializer = this

    /**
     * Renaming the serial name or any element name changes the encoded form. The sealed serializer
     * in ChapterModelDbSerializerProvider tells subclasses apart by this serial name.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb.DefaultChapterModelDb",
        this,
        8
    ).apply {
        // Every element is registered as non-optional, which is why decoding below demands all
        // eight.
        addElement("chapterId", false)
        addElement("seasonId", false)
        addElement("episodeId", false)
        addElement("order", false)
        addElement("description", false)
        addElement("chapterTransform", false)
        // The encoded key is chapter_image while the property is chapterImage, so input keyed by
        // the property name does not match this element.
        addElement("chapter_image", false)
        addElement("brief", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Position i must match descriptor index i; the three nullable wrappers let elements 5 to 7
     * carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            DefaultChapterTransformDbSerializer.nullable,
            MediaFileModelDbSerializer.nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): DefaultChapterModelDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var index: Int
        var flag = true
        // Bit i records element i: chapterId sets 1, seasonId sets 2 and so on up to brief at 128,
        // so all eight together give 0xff, which is 255.
        var seenMask = 0
        // These zeros are only placeholders, because the mask check ensures each one is
        // overwritten before it is used.
        var chapterId = 0
        var seasonId = 0
        var episodeId = 0
        var order = 0
        var description: String? = null
        var nullableTransform: DefaultChapterTransformDb? = null
        var nullableMediaFile: MediaFileModelDb? = null
        var nullableBrief: String? = null
        while (flag) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    chapterId = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    seasonId = composite.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    episodeId = composite.decodeIntElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    order = composite.decodeIntElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    description = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    // If this element repeats, the value already read is passed back as the
                    // previous value, and the local keeps whatever was read last.
                    nullableTransform = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        DefaultChapterTransformDbSerializer,
                        nullableTransform
                    )
                    seenMask = seenMask or 32
                }
                6 -> {
                    nullableMediaFile = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        MediaFileModelDbSerializer,
                        nullableMediaFile
                    )
                    seenMask = seenMask or 64
                }
                7 -> {
                    nullableBrief = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), nullableBrief)
                    seenMask = seenMask or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All eight fields are required
        if ((seenMask and 0xff) != 0xff) {
            // Example: input missing only brief leaves seenMask at 127; 127 and 0xff is 127, not
            // 255, so this throws and reports brief as missing.
            throwMissingFieldException(seenMask, 255, descriptor)
        }
        // description cannot be null here, because bit 16 is set only by assigning it.
        return DefaultChapterModelDb(
            chapterId,
            seasonId,
            episodeId,
            order,
            description!!,
            nullableTransform,
            nullableMediaFile,
            nullableBrief
        )
    }

    override fun serialize(encoder: Encoder, value: DefaultChapterModelDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor) as CompositeEncoder
        // index++ steps from 0 to 7 across the calls, so their order must stay aligned with the
        // descriptor; the last call uses index without incrementing because brief is the final
        // element.
        var index = 0

        composite.encodeIntElement(descriptor, index++, value.chapterId)
        composite.encodeIntElement(descriptor, index++, value.seasonId)
        composite.encodeIntElement(descriptor, index++, value.episodeId)
        composite.encodeIntElement(descriptor, index++, value.order)
        composite.encodeStringElement(descriptor, index++, value.description)
        // Null values go through this call instead of being skipped, in line with the decoder
        // requiring this element to be present.
        composite.encodeNullableSerializableElement(
            descriptor,
            index++,
            DefaultChapterTransformDbSerializer,
            value.chapterTransform
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            index++,
            MediaFileModelDbSerializer,
            value.chapterImage
        )
        composite.encodeNullableSerializableElement(descriptor, index, String.serializer(), value.brief)
        composite.endStructure(descriptor)
    }

}

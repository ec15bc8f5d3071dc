/*
 * Encodes and decodes IntroductionChapterModelDb as a seven-element structure. The descriptor, the
 * child serializers, the decode loop and the encode sequence all use one index order: chapterId,
 * seasonId, episodeId, order, description, chapterTransform, chapter_image. Decoding records each
 * element it reads as a mask bit and throws unless all seven bits are set, so the nullable
 * transform and image must still be present. Encoding writes all seven elements in index order.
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
internal object IntroductionChapterModelDbSerializer : GeneratedSerializer<IntroductionChapterModelDb> {
    // The shared instance the Java companions hand out.
    @JvmField
    val instance: IntroductionChapterModelDbSerializer = this

    /**
     * The serial name identifies this subclass to the sealed serializer in
     * ChapterModelDbSerializerProvider. Changing it, or any element name, changes the encoded
     * form.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb.IntroductionChapterModelDb",
        this,
        7
    ).apply {
        // Each element is registered as non-optional, which matches the all-seven check in
        // deserialize.
        addElement("chapterId", false)
        addElement("seasonId", false)
        addElement("episodeId", false)
        addElement("order", false)
        addElement("description", false)
        addElement("chapterTransform", false)
        // The encoded key is chapter_image even though the property is chapterImage.
        addElement("chapter_image", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Position i must match descriptor index i; only the transform and image serializers are
     * wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        IntroChapterTransformDbSerializer.nullable,
        MediaFileModelDbSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): IntroductionChapterModelDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var index: Int
        var flag = true
        // Bit i records element i, from chapterId at 1 up to chapter_image at 64, so a complete
        // object reaches 0x7f, which is 127.
        var seenMask = 0
        var chapterId = 0
        var seasonId = 0
        var episodeId = 0
        var order = 0
        var description: String? = null
        var nullableSerializableTransform: IntroChapterTransformDb? = null
        var nullableSerializableMediaFile: MediaFileModelDb? = null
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
                    // On a repeated element, the value read earlier is passed back as the previous
                    // value, and the local keeps the last value read.
                    nullableSerializableTransform = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        IntroChapterTransformDbSerializer,
                        nullableSerializableTransform
                    )
                    seenMask = seenMask or 32
                }
                6 -> {
                    nullableSerializableMediaFile = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        MediaFileModelDbSerializer,
                        nullableSerializableMediaFile
                    )
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All seven fields are required
        if ((seenMask and 0x7f) != 0x7f) {
            // Example: input missing only chapterTransform leaves seenMask at 127 minus 32, which
            // is 95; 95 and 0x7f is 95, not 127, so this throws and reports chapterTransform as
            // missing.
            throwMissingFieldException(seenMask, 127, descriptor)
        }
        // description cannot be null here, because bit 16 is set only when it is assigned.
        return IntroductionChapterModelDb(
            chapterId,
            seasonId,
            episodeId,
            order,
            description!!,
            nullableSerializableTransform,
            nullableSerializableMediaFile
        )
    }

    override fun serialize(encoder: Encoder, value: IntroductionChapterModelDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor) as CompositeEncoder
        // index++ steps from 0 to 6, so the call order must match the descriptor; the final image
        // call uses index without incrementing.
        var index = 0
        composite.encodeIntElement(descriptor, index++, value.chapterId)
        composite.encodeIntElement(descriptor, index++, value.seasonId)
        composite.encodeIntElement(descriptor, index++, value.episodeId)
        composite.encodeIntElement(descriptor, index++, value.order)
        composite.encodeStringElement(descriptor, index++, value.description)
        composite.encodeNullableSerializableElement(
            descriptor,
            index++,
            IntroChapterTransformDbSerializer,
            value.chapterTransform
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            index,
            MediaFileModelDbSerializer,
            value.chapterImage
        )
        composite.endStructure(descriptor)
    }
}

/*
 * Encodes and decodes QuizChapterModelDb as a six-element structure in one fixed index order:
 * chapterId, seasonId, episodeId, order, description, chapterTransform. Decoding accepts the
 * elements in any order, marks each one in a bit mask and throws unless all six are present; only
 * chapterTransform may hold null. Encoding writes the six elements in the same index order.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
@OptIn(InternalSerializationApi::class)
internal object QuizChapterModelDbSerializer : GeneratedSerializer<QuizChapterModelDb> {
    // The shared instance the Java companions hand out.
    @JvmField
    val instance: QuizChapterModelDbSerializer = this

    /**
     * The sealed serializer in ChapterModelDbSerializerProvider distinguishes this subclass by its
     * serial name, so that name and the element names are part of the encoded form.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb.QuizChapterModelDb",
        this,
        6
    ).apply {
        // Non-optional registration means that input lacking any of these six elements fails to
        // decode.
        addElement("chapterId", false)
        addElement("seasonId", false)
        addElement("episodeId", false)
        addElement("order", false)
        addElement("description", false)
        addElement("chapterTransform", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Position i must match descriptor index i; only the transform at index 5 accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        QuizChapterTransformDbSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): QuizChapterModelDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var index: Int
        var flag = true
        // Bit i records element i, from chapterId at 1 up to chapterTransform at 32, so a complete
        // object reaches 0x3f, which is 63.
        var seenMask = 0
        var chapterId = 0
        var seasonId = 0
        var episodeId = 0
        var order = 0
        var description: String? = null
        var nullableSerializableTransform: QuizChapterTransformDb? = null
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
                    // On a repeated element, the earlier value is passed back as the previous
                    // value, and the local keeps the last value read.
                    nullableSerializableTransform =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            QuizChapterTransformDbSerializer,
                            nullableSerializableTransform
                        )
                    seenMask = seenMask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All six fields are required
        if ((seenMask and 0x3f) != 0x3f) {
            // Example: input missing only description leaves seenMask at 63 minus 16, which is 47;
            // 47 and 0x3f is 47, not 63, so this throws and reports description as missing.
            throwMissingFieldException(seenMask, 63, descriptor)
        }
        // description cannot be null here, because its mask bit is set only when it is assigned.
        return QuizChapterModelDb(
            chapterId,
            seasonId,
            episodeId,
            order,
            description!!,
            nullableSerializableTransform
        )
    }

    override fun serialize(encoder: Encoder, value: QuizChapterModelDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor) as CompositeEncoder
        // index++ steps from 0 to 5, so the call order must match the descriptor; the final
        // transform call uses index without incrementing.
        var index = 0
        composite.encodeIntElement(descriptor, index++, value.chapterId)
        composite.encodeIntElement(descriptor, index++, value.seasonId)
        composite.encodeIntElement(descriptor, index++, value.episodeId)
        composite.encodeIntElement(descriptor, index++, value.order)
        composite.encodeStringElement(descriptor, index++, value.description)
        composite.encodeNullableSerializableElement(
            descriptor,
            index,
            QuizChapterTransformDbSerializer,
            value.chapterTransform
        )
        composite.endStructure(descriptor)
    }
}

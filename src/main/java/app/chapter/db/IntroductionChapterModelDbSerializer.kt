package app.chapter.db

import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import s40.c_2
import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2
import q40.a_2

/**
 * Seven fields, indices 0 to 6, in the order registered below; there is no brief field.
 */
internal object IntroductionChapterModelDbSerializer : e0_2<IntroductionChapterModelDb> {
    override val descriptor = f1_2(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb.IntroductionChapterModelDb",
        this,
        7
    ).apply {
        k("chapterId", false)
        k("seasonId", false)
        k("episodeId", false)
        k("order", false)
        k("description", false)
        k("chapterTransform", false)
        // Stored as chapter_image while the property is chapterImage; the property name is not the
        // key.
        k("chapter_image", false)
    }

    override fun b() {}

    /**
     * One entry per field index, in descriptor order; the transform and image entries are wrapped
     * to match their nullable properties.
     */
    override fun a(): Array<p40.c_2<*>> = arrayOf(
        l0_2.a,
        l0_2.a,
        l0_2.a,
        l0_2.a,
        r1_2.a,
        a_2.b(IntroChapterTransformDbSerializer),
        a_2.b(MediaFileModelDbSerializer)
    )

    override fun deserialize(decoder: c_2): IntroductionChapterModelDb {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        composite.n()
        var index: Int
        var flag = true
        // Field n sets bit 1 shl n; all seven fields together give 127 (0x7f).
        var seenMask = 0
        var chapterId = 0
        var seasonId = 0
        var episodeId = 0
        var order = 0
        var description: String? = null
        var nullableSerializableTransform: IntroChapterTransformDb? = null
        var nullableSerializableMediaFile: MediaFileModelDb? = null
        while (flag) {
            index = composite.t(descriptor)
            // -1 stops decoding; an index outside 0 to 6 throws.
            when (index) {
                -1 -> flag = false
                0 -> {
                    chapterId = composite.C(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    seasonId = composite.C(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    episodeId = composite.C(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    order = composite.C(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    description = composite.k(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    nullableSerializableTransform = composite.w(
                        descriptor,
                        5,
                        IntroChapterTransformDbSerializer,
                        nullableSerializableTransform
                    )
                    seenMask = seenMask or 32
                }
                6 -> {
                    nullableSerializableMediaFile = composite.w(
                        descriptor,
                        6,
                        MediaFileModelDbSerializer,
                        nullableSerializableMediaFile
                    )
                    seenMask = seenMask or 64
                }
                else -> throw p40.o_2(index)
            }
        }
        composite.c(descriptor)
        // All seven fields are required
        if ((seenMask and 0x7f) != 0x7f) {
            // Example: no chapter_image leaves the mask at 63, which fails against 0x7f.
            la.g_2.z0(seenMask, 127, descriptor)
        }
        // The !! on description throws when field 4 was never decoded.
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

    override fun serialize(encoder: s40.d_2, value: IntroductionChapterModelDb) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor) as ez.d_2
        // Each write advances index, keeping the writes at 0 to 6 in descriptor order.
        var index = 0
        composite.W0(index++, value.chapterId, descriptor)
        composite.W0(index++, value.seasonId, descriptor)
        composite.W0(index++, value.episodeId, descriptor)
        composite.W0(index++, value.order, descriptor)
        composite.Z0(descriptor, index++, value.description)
        composite.e(
            descriptor,
            index++,
            IntroChapterTransformDbSerializer,
            value.chapterTransform
        )
        // Final field at index 6, so index is not advanced.
        composite.e(
            descriptor,
            index,
            MediaFileModelDbSerializer,
            value.chapterImage
        )
        composite.c(descriptor)
    }
}

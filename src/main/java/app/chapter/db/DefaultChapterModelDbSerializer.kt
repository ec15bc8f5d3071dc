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
 * Field indices 0 to 7 follow the names registered below; a, deserialize and serialize must all
 * keep that order.
 */
internal object DefaultChapterModelDbSerializer : e0_2<DefaultChapterModelDb> {
    override val descriptor = f1_2(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb.DefaultChapterModelDb",
        this,
        8
    ).apply {
        k("chapterId", false)
        k("seasonId", false)
        k("episodeId", false)
        k("order", false)
        k("description", false)
        k("chapterTransform", false)
        // The stored name is chapter_image, not the property name chapterImage, so renaming the
        // property leaves this key unchanged.
        k("chapter_image", false)
        k("brief", false)
    }

    override fun b() {}

    /**
     * One entry per field index; the transform, image and brief entries are wrapped to match their
     * nullable properties.
     */
    override fun a(): Array<p40.c_2<*>> =
        arrayOf<p40.c_2<*>>(
            l0_2.a,
            l0_2.a,
            l0_2.a,
            l0_2.a,
            r1_2.a,
            a_2.b(DefaultChapterTransformDbSerializer),
            a_2.b(MediaFileModelDbSerializer),
            a_2.b(r1_2.a)
        )

    override fun deserialize(decoder: c_2): DefaultChapterModelDb {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        composite.n()
        var index: Int
        var flag = true
        // Field n sets bit 1 shl n, so all eight fields give 255 (0xff).
        var seenMask = 0
        var chapterId = 0
        var seasonId = 0
        var episodeId = 0
        var order = 0
        var description: String? = null
        var nullableTransform: DefaultChapterTransformDb? = null
        var nullableMediaFile: MediaFileModelDb? = null
        var nullableBrief: String? = null
        while (flag) {
            index = composite.t(descriptor)
            // -1 ends the loop; any index outside 0 to 7 throws.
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
                    // The previous value is passed in, so a repeated field index is decoded with
                    // the earlier result at hand.
                    nullableTransform = composite.w(
                        descriptor,
                        5,
                        DefaultChapterTransformDbSerializer,
                        nullableTransform
                    )
                    seenMask = seenMask or 32
                }
                6 -> {
                    nullableMediaFile = composite.w(
                        descriptor,
                        6,
                        MediaFileModelDbSerializer,
                        nullableMediaFile
                    )
                    seenMask = seenMask or 64
                }
                7 -> {
                    nullableBrief = composite.w(descriptor, 7, r1_2.a, nullableBrief)
                    seenMask = seenMask or 128
                }
                else -> throw p40.o_2(index)
            }
        }
        composite.c(descriptor)
        // All eight fields are required
        if ((seenMask and 0xff) != 0xff) {
            // Example: with brief absent the mask stays at 127, and 127 and 0xff is not 0xff.
            la.g_2.z0(seenMask, 255, descriptor)
        }
        // description is only set by field 4; the !! throws if it never arrived.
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

    override fun serialize(encoder: s40.d_2, value: DefaultChapterModelDb) {
        val descriptor = descriptor
        // The cast throws if the encoder's composite is of any other type.
        val composite = encoder.b(descriptor) as ez.d_2
        // index rises once per write, so the fields land at 0 to 7 in descriptor order.
        var index = 0

        composite.W0(index++, value.chapterId, descriptor)
        composite.W0(index++, value.seasonId, descriptor)
        composite.W0(index++, value.episodeId, descriptor)
        composite.W0(index++, value.order, descriptor)
        composite.Z0(descriptor, index++, value.description)
        composite.e(
            descriptor,
            index++,
            DefaultChapterTransformDbSerializer,
            value.chapterTransform
        )
        composite.e(
            descriptor,
            index++,
            MediaFileModelDbSerializer,
            value.chapterImage
        )
        // Last field, so index (7 here) is not advanced.
        composite.e(descriptor, index, r1_2.a, value.brief)
        composite.c(descriptor)
    }

}

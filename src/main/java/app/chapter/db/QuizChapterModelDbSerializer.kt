package app.chapter.db

import s40.c_2
import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2
import q40.a_2

/**
 * Six fields, indices 0 to 5; no image or brief field exists for this type.
 */
internal object QuizChapterModelDbSerializer : e0_2<QuizChapterModelDb> {
    override val descriptor = f1_2(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb.QuizChapterModelDb",
        this,
        6
    ).apply {
        k("chapterId", false)
        k("seasonId", false)
        k("episodeId", false)
        k("order", false)
        k("description", false)
        k("chapterTransform", false)
    }

    override fun b() {}

    /**
     * Entries follow field order 0 to 5; only the transform entry is wrapped, matching its
     * nullable property.
     */
    override fun a(): Array<p40.c_2<*>> = arrayOf(
        l0_2.a,
        l0_2.a,
        l0_2.a,
        l0_2.a,
        r1_2.a,
        a_2.b(QuizChapterTransformDbSerializer)
    )

    override fun deserialize(decoder: c_2): QuizChapterModelDb {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        composite.n()
        var index: Int
        var flag = true
        // Field n sets bit 1 shl n, so a complete read gives 63 (0x3f).
        var seenMask = 0
        var chapterId = 0
        var seasonId = 0
        var episodeId = 0
        var order = 0
        var description: String? = null
        var nullableSerializableTransform: QuizChapterTransformDb? = null
        while (flag) {
            index = composite.t(descriptor)
            // -1 ends the loop; indices past 5 throw.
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
                    nullableSerializableTransform =
                        composite.w(
                            descriptor,
                            5,
                            QuizChapterTransformDbSerializer,
                            nullableSerializableTransform
                        )
                    seenMask = seenMask or 32
                }
                else -> throw p40.o_2(index)
            }
        }
        composite.c(descriptor)
        // All six fields are required
        if ((seenMask and 0x3f) != 0x3f) {
            // Example: a missing chapterTransform leaves the mask at 31, which fails against 0x3f.
            la.g_2.z0(seenMask, 63, descriptor)
        }
        // description!! throws if field 4 was absent.
        return QuizChapterModelDb(
            chapterId,
            seasonId,
            episodeId,
            order,
            description!!,
            nullableSerializableTransform
        )
    }

    override fun serialize(encoder: s40.d_2, value: QuizChapterModelDb) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor) as ez.d_2
        // index advances per write so the fields go out at 0 to 5 in order.
        var index = 0
        composite.W0(index++, value.chapterId, descriptor)
        composite.W0(index++, value.seasonId, descriptor)
        composite.W0(index++, value.episodeId, descriptor)
        composite.W0(index++, value.order, descriptor)
        composite.Z0(descriptor, index++, value.description)
        // Last field, at index 5 without advancing.
        composite.e(
            descriptor,
            index,
            QuizChapterTransformDbSerializer,
            value.chapterTransform
        )
        composite.c(descriptor)
    }
}

package database.scene

import t40.e0_2
import t40.f1_2
import t40.l0_2
import t40.r1_2

object DefaultSceneDbSerializer : e0_2<DefaultSceneDb> {

    /**
     * The element count 11 must equal the names listed below and the 0x7ff mask checked in
     * DefaultSceneDb.
     */
    override val descriptor: r40.g_2 = f1_2(
        "com.prinolix.ed.database.adventure.scene.model.SceneModelDb.DefaultSceneDb",
        this,
        11
    ).apply {
        // Listing order fixes each field's index from 0 to 10. deserialize, serialize and a() all
        // rely on these indices.
        k("sceneId", false)
        k("seasonId", false)
        k("episodeId", false)
        k("chapterId", false)
        k("order", false)
        k("sceneTransform", false)
        k("chapterOrder", false)
        k("episodeOrder", false)
        k("seasonOrder", false)
        k("orderInEpisode", false)
        k("defaultSceneTittle", false)
    }

    /**
     * One entry per element, in index order. Entry 5 must match the serializer used for
     * sceneTransform at index 5.
     */
    override fun a(): Array<p40.c_2<*>> = arrayOf(
        l0_2.a,
        l0_2.a,
        l0_2.a,
        l0_2.a,
        l0_2.a,
        DefaultSceneTransformDbSerializer,
        l0_2.a,
        l0_2.a,
        l0_2.a,
        l0_2.a,
        q40.a_2.b(r1_2.a)
    )

    override fun b() {}

    override fun deserialize(
        decoder: s40.c_2,
    ): DefaultSceneDb {
        val descriptor = descriptor
        var input = decoder.b(descriptor)
        input.n()
        // These defaults are placeholders. A field missing from the input keeps its bit clear, and
        // the constructor then rejects the result.
        var chapterOrder = 0
        var episodeOrder = 0
        var defaultSceneTittle: String? = null
        var chapterId = 0
        var episodeId = 0
        var order = 0
        var orderInEpisode = 0
        var sceneId = 0
        var sceneTransform: DefaultSceneTransformDb? = null
        var seasonId = 0
        var seasonOrder = 0
        var decodingIteration = true
        var iterationsPerCpu = 0
        var computedDecode: Int
        // Reads indices until -1. Any index outside 0 to 10 throws.
        do {
            computedDecode = input.t(descriptor)
            when (computedDecode) {
                -1 -> decodingIteration = false
                0 -> {
                    sceneId = input.C(descriptor, 0).also {
                        // Index i sets bit 1 shl i, from sceneId 0x1 to defaultSceneTittle 0x400.
                        // All eleven together give 0x7ff = 2047.
                        iterationsPerCpu = 1 or iterationsPerCpu
                    }
                }

                1 -> {
                    seasonId = input.C(descriptor, 1).also {
                        iterationsPerCpu = 2 or iterationsPerCpu
                    }
                }

                2 -> {
                    episodeId = input.C(descriptor, 2).also {
                        iterationsPerCpu = 4 or iterationsPerCpu
                    }
                }

                3 -> {
                    chapterId = input.C(descriptor, 3).also {
                        iterationsPerCpu = 8 or iterationsPerCpu
                    }
                }

                4 -> {
                    order = input.C(descriptor, 4).also { iterationsPerCpu = 0x10 or iterationsPerCpu }
                }

                5 -> {
                    sceneTransform = (input.G(
                        descriptor,
                        5,
                        DefaultSceneTransformDbSerializer,
                        sceneTransform
                    ) as DefaultSceneTransformDb?)
                        .also { iterationsPerCpu = 0x20 or iterationsPerCpu }
                }

                6 -> {
                    chapterOrder = input.C(descriptor, 6).also { iterationsPerCpu = 0x40 or iterationsPerCpu }
                }

                7 -> {
                    episodeOrder = input.C(descriptor, 7).also {
                        iterationsPerCpu = 0x80 or iterationsPerCpu
                    }
                }

                8 -> {
                    seasonOrder = input.C(descriptor, 8).also {
                        iterationsPerCpu = 0x100 or iterationsPerCpu
                    }
                }

                9 -> {
                    orderInEpisode = input.C(descriptor, 9).also { iterationsPerCpu = 0x200 or iterationsPerCpu }
                }

                10 -> {
                    defaultSceneTittle = (input.w(descriptor, 10, r1_2.a, defaultSceneTittle) as String?).also {
                        iterationsPerCpu = 0x400 or iterationsPerCpu
                    }
                }

                else -> throw p40.o_2(computedDecode)
            }
        } while (decodingIteration)
        // Runs only after -1 ends the loop, once every present field has been read.
        input.c(descriptor)
        // The collected bits go first, so the constructor can check that all eleven fields were
        // present.
        return DefaultSceneDb(
            iterationsPerCpu,
            sceneId,
            seasonId,
            episodeId,
            chapterId,
            order,
            sceneTransform,
            chapterOrder,
            episodeOrder,
            seasonOrder,
            orderInEpisode,
            defaultSceneTittle
        )
    }

    override fun serialize(
        encoder: s40.d_2,
        value: DefaultSceneDb
    ) {
        val descriptor = descriptor
        // Fields are written in index order from 0 to 10, matching the descriptor.
        val compositeOutputEncoder = encoder.b(descriptor)
        (compositeOutputEncoder as ez.d_2).W0(0, value.sceneId, descriptor)
        compositeOutputEncoder.W0(1, value.seasonId, descriptor)
        compositeOutputEncoder.W0(2, value.episodeId, descriptor)
        compositeOutputEncoder.W0(3, value.chapterId, descriptor)
        compositeOutputEncoder.W0(4, value.order, descriptor)
        compositeOutputEncoder.Y0(
            descriptor,
            5,
            DefaultSceneTransformDbSerializer,
            value.sceneTransform
        )
        compositeOutputEncoder.W0(6, value.chapterOrder, descriptor)
        compositeOutputEncoder.W0(7, value.episodeOrder, descriptor)
        compositeOutputEncoder.W0(8, value.seasonOrder, descriptor)
        compositeOutputEncoder.W0(9, value.orderInEpisode, descriptor)
        // defaultSceneTittle is written even when it is null.
        compositeOutputEncoder.e(
            descriptor,
            10,
            r1_2.a,
            value.defaultSceneTittle
        )
        compositeOutputEncoder.c(descriptor)
    }
}

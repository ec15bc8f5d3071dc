package app.adventure.db

import app.adventure.db.common.GameLinkedTheoryDb

object TypeWordsGameSentenceClueDbSerializer :
        t40.e0_2<TypeWordsGameSentenceClueDb> {

    /**
     * The element names added with k must stay in this order, because deserialize and serialize
     * use indices 0, 1 and 2 for linkedTheory, clue and answer.
     */
    override val descriptor: r40.g_2 =
        t40.f1_2(
                "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TypeWordsGameDb.TypeWordsGameSentenceDb.TypeWordsGameSentenceClueDb",
                this,
                3
            )
            .apply {
                k("linkedTheory", false)
                k("clue", false)
                k("answer", false)
            }

    /**
     * Slot 1 of childSerializers is null, so clue's entry is built here from t40.r1_2.a instead.
     */
    override fun a(): Array<p40.c_2<*>> =
        arrayOf(
            TypeWordsGameSentenceClueDb.childSerializers[0]!!,
            q40.a_2.b(t40.r1_2.a),
            TypeWordsGameSentenceClueDb.childSerializers[2]!!
        )

    override fun b() {}

    override fun deserialize(decoder: s40.c_2): TypeWordsGameSentenceClueDb {
        val descriptor: r40.g_2 = this.descriptor
        val composite = decoder.b(descriptor)
        val serializers: Array<p40.c_2<*>?> =
            TypeWordsGameSentenceClueDb.childSerializers

        composite.n()

        var linkedTheory: List<GameLinkedTheoryDb>? = null
        var clue: String? = null
        var answer: List<String>? = null
        // Bit mask of the fields that have been read
        var seen = 0

        while (true) {
            val index = composite.t(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    linkedTheory =
                        composite.G(descriptor, 0, serializers[0] as p40.c_2<Any?>, linkedTheory)
                                as List<GameLinkedTheoryDb>
                    // Bits 1, 2 and 4 mark linkedTheory, clue and answer, so 7 means all three
                    // were read.
                    seen = seen or 1
                }
                1 -> {
                    clue = composite.w(descriptor, 1, t40.r1_2.a, clue) as String?
                    seen = seen or 2
                }
                2 -> {
                    answer =
                        composite.G(descriptor, 2, serializers[2] as p40.c_2<Any?>, answer) as List<String>
                    seen = seen or 4
                }
                else -> throw p40.o_2(index)
            }
        }

        composite.c(descriptor)

        // Example: if clue is absent, seen is 5, and 5 and 7 is 5, not 7, so z0 is called.
        if (7 != (seen and 7)) {
            la.g_2.z0(seen, 7, descriptor)
        }

        return TypeWordsGameSentenceClueDb(
            linkedTheory = linkedTheory!!,
            clue = clue,
            answer = answer!!
        )
    }

    override fun serialize(encoder: s40.d_2, value: TypeWordsGameSentenceClueDb) {
        val descriptor: r40.g_2 = this.descriptor
        val composite = encoder.b(descriptor)
        val serializers: Array<p40.c_2<*>?> =
            TypeWordsGameSentenceClueDb.childSerializers

        (composite as ez.d_2).Y0(
            descriptor,
            0,
            serializers[0]
                as p40.c_2<Any?>,
            value.linkedTheory
        )
        // composite is a val, so the cast on the call above still applies here and to Y0 below.
        composite.e(descriptor, 1, t40.r1_2.a, value.clue)
        composite.Y0(
            descriptor,
            2,
            serializers[2] as p40.c_2<Any?>,
            value.answer
        )

        composite.c(descriptor)
    }
}

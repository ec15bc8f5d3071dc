package app.adventure.db

object RemoveWordsGameDbSerializer : t40.e0_2<RemoveWordsGameDb> {

    /**
     * The element names must keep the order of the indices used below: id is 0, choices is 1 and
     * additionalChoices is 2.
     */
    override val descriptor: r40.g_2 =
        t40.f1_2("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.RemoveWordsGameDb", this, 3).apply {
            k("id", false)
            k("choices", false)
            k("additionalChoices", false)
        }

    /**
     * Index 0 is the Int id, read with C and written with W0, so its entry is t40.l0_2.a. Entries
     * 1 and 2 throw when null.
     */
    override fun a(): Array<p40.c_2<*>> =
        arrayOf(t40.l0_2.a, RemoveWordsGameDb.serializers[1]!!,
            RemoveWordsGameDb.serializers[2]!!
        )

    override fun deserialize(decoder: s40.c_2): RemoveWordsGameDb {
        val descriptor: r40.g_2 = this.descriptor
        val composite = decoder.b(descriptor)
        val serializers: Array<p40.c_2<*>?> = RemoveWordsGameDb.serializers

        // id starts at 0 and gets no !!, so only bit 1 of seen shows whether it was read.
        var id = 0
        var choices: List<RemoveWordsGameSentenceDb>? = null
        var additionalChoices: List<String>? = null
        // Bit mask of the fields that have been read
        var seen = 0

        composite.n()

        loop@ while (true) {
            val index = composite.t(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    id = composite.C(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    choices = composite.G(descriptor, 1, serializers[1] as p40.c_2<Any?>, choices) as List<RemoveWordsGameSentenceDb>
                    seen = seen or 2
                }
                2 -> {
                    additionalChoices = composite.G(descriptor, 2, serializers[2] as p40.c_2<Any?>, additionalChoices) as List<String>
                    seen = seen or 4
                }
                else -> throw p40.o_2(index)
            }
        }

        composite.c(descriptor)

        if (7 != (seen and 7)) {
            la.g_2.z0(seen, 7, descriptor)
        }

        return RemoveWordsGameDb(id, choices!!, additionalChoices!!)
    }

    override fun b() {}

    override fun serialize(encoder: s40.d_2, value: RemoveWordsGameDb) {
        val descriptor: r40.g_2 = this.descriptor
        val output = encoder.b(descriptor)

        (output as ez.d_2).W0(0, value.id, descriptor)
        // output stays cast to ez.d_2 after W0, and the Y0 calls rely on that. W0 takes the index
        // first and the descriptor last.
        val serializers: Array<p40.c_2<*>?> = RemoveWordsGameDb.serializers

        output.Y0(descriptor, 1, serializers[1] as p40.c_2<Any?>, value.choices)
        output.Y0(
            descriptor, 2, serializers[2] as p40.c_2<Any?>,
            value.additionalChoices
        )

        output.c(descriptor)
    }
}

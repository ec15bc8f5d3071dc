package app.adventure.db

object DalleRioGameDbSerializer : t40.e0_2<DalleRioGameDb> {

    /**
     * The element names must keep the order of the indices used below: id is 0, type is 1 and
     * linkedWordsValues is 2.
     */
    override val descriptor: r40.g_2 =
        t40.f1_2("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.DalleRioGameDb", this, 3).apply {
            k("id", false)
            k("type", false)
            k("linkedWordsValues", false)
        }

    /**
     * Index 0 is the Int id, read with C and written with W0, so its entry is t40.l0_2.a. Entries
     * 1 and 2 throw when null.
     */
    override fun a(): Array<p40.c_2<*>> =
        arrayOf(t40.l0_2.a, DalleRioGameDb.serializers[1]!!,
            DalleRioGameDb.serializers[2]!!
        )

    override fun deserialize(decoder: s40.c_2): DalleRioGameDb {
        val descriptor: r40.g_2 = this.descriptor
        val composite = decoder.b(descriptor)
        val serializers: Array<p40.c_2<*>?> = DalleRioGameDb.serializers

        var id = 0
        // type and linkedWordsValues start null and get !! at the return, so each needs its branch
        // to have run.
        var type: DalleRioGameTypeDb? = null
        var linkedWordsValues: List<String>? = null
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
                    type = composite.G(descriptor, 1, serializers[1] as p40.c_2<Any?>, type) as DalleRioGameTypeDb
                    seen = seen or 2
                }
                2 -> {
                    linkedWordsValues = composite.G(descriptor, 2, serializers[2] as p40.c_2<Any?>, linkedWordsValues) as List<String>
                    seen = seen or 4
                }
                else -> throw p40.o_2(index)
            }
        }

        composite.c(descriptor)

        // Example: if type is missing, seen is 5, and 5 and 7 is 5, so z0 is called.
        if (7 != (seen and 7)) {
            la.g_2.z0(seen, 7, descriptor)
        }

        return DalleRioGameDb(id, type!!, linkedWordsValues!!)
    }

    override fun b() {}

    override fun serialize(encoder: s40.d_2, value: DalleRioGameDb) {
        val descriptor: r40.g_2 = this.descriptor
        val output = encoder.b(descriptor)

        (output as ez.d_2).W0(0, value.id, descriptor)
        // output stays cast to ez.d_2 after W0, and the Y0 calls below rely on that.
        val serializers: Array<p40.c_2<*>?> = DalleRioGameDb.serializers

        output.Y0(descriptor, 1, serializers[1] as p40.c_2<Any?>, value.type)
        output.Y0(
            descriptor, 2, serializers[2] as p40.c_2<Any?>,
            value.linkedWordsValues
        )

        output.c(descriptor)
    }
}

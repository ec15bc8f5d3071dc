package app.navigation2

object JaltaLorSerializer : t40.e0_2<JaltaLor> {
    override val descriptor: r40.g_2

    init {
        val serialDescriptor = t40.f1_2(
            "com.prinolix.ed.navigation.NavigationArgs.SceneScreen.OpenType.JaltaLor",
            this, 1
        )
        // jaltaLorId is element 0, the only index that deserialize accepts and serialize writes.
        serialDescriptor.k("jaltaLorId", false)
        descriptor = serialDescriptor
    }

    override fun b() {}

    override fun a(): Array<p40.c_2<*>> {
        return arrayOf(
            t40.l0_2
        )
    }

    override fun deserialize(
        decoder: s40.c_2
    ): JaltaLor {
        val serialDescriptor: r40.g_2 = descriptor
        var jaltaLorId: Int = 0
        // Bit 1 is set only when jaltaLorId is read. Input without jaltaLorId reaches the
        // constructor with mask 0 and jaltaLorId 0.
        var seenMask: Int = 0
        var isId: Boolean = true
        val composite: s40.a_2 = decoder.b(serialDescriptor)
        composite.n()
        while (isId) {
            val index: Int = composite.t(descriptor)
            if (index != -1) {
                if (index == 0) {
                    jaltaLorId = composite.C(descriptor, 0)
                    seenMask = seenMask or 1
                } else {
                    // An unknown index fails the decode rather than being skipped.
                    throw p40.o_2(index)
                }
            } else {
                isId = false
            }
        }
        composite.c(descriptor)
        return JaltaLor(seenMask, jaltaLorId)
    }


    override fun serialize(
        encoder: s40.d_2,
        value: JaltaLor
    ) {
        val serialDescriptor: r40.g_2 = descriptor
        val composite: s40.b_2 = encoder.b(serialDescriptor)
        // This cast fails if the encoder is not an ArcadeComposables.
        val elementEncoder: app.ui3.ArcadeComposables = composite as app.ui3.ArcadeComposables
        elementEncoder.encodeIntElement(0, value.jaltaLorId, descriptor)
        composite.c(descriptor)
    }
}

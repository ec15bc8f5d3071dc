package app.navigation2

 object ForLogInRewardSerializer: t40.e0_2<ForLogInReward> {
    override val descriptor: r40.g_2

    init {
        val serialDescriptor = t40.f1_2(
            "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen.OpenType.ForLogInReward",
            this, 1
        )
        // sceneId is element 0, the only index that deserialize accepts and serialize writes.
        serialDescriptor.k("sceneId", false)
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
    ): ForLogInReward {
        val serialDescriptor: r40.g_2 = descriptor
        var sceneId: Int = 0
        // Bit 1 is set only when sceneId is read. Input without sceneId reaches the constructor
        // with mask 0 and sceneId 0.
        var seenMask: Int = 0
        var isId: Boolean = true
        val composite: s40.a_2 = decoder.b(serialDescriptor)
        composite.n()
        while (isId) {
            val index: Int = composite.t(descriptor)
            if (index != -1) {
                if (index == 0) {
                    sceneId = composite.C(descriptor, 0)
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
        return ForLogInReward(seenMask, sceneId)
    }


    override fun serialize(
        encoder: s40.d_2,
        value: ForLogInReward
    ) {
        val serialDescriptor: r40.g_2 = descriptor
        val composite: s40.b_2 = encoder.b(serialDescriptor)
        // This cast fails if the encoder is not an ArcadeComposables.
        val elementEncoder: app.ui3.ArcadeComposables = composite as app.ui3.ArcadeComposables
        elementEncoder.encodeIntElement(0, value.sceneId, descriptor)
        composite.c(descriptor)
    }
}

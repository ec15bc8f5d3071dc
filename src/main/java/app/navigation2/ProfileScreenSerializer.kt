package app.navigation2

 object ProfileScreenSerializer : t40.e0_2<ProfileScreenArgs> {
    override val descriptor: r40.g_2

    init {
        val serialDescriptor = t40.f1_2(
            "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen",
            this,
            2
        )
        // Both elements are declared with true, unlike the single-id serializers. A missing
        // element stays null and leaves its bit clear in seenMask.
        serialDescriptor.k("argName", true)
        serialDescriptor.k("openType", true)
        descriptor = serialDescriptor
    }

    override fun b() {}

    override fun a(): Array<p40.c_2<*>> {
        val typeRef = ProfileScreenArgs.childSerializers
        return arrayOf(
            t40.r1_2, typeRef[1]
        )
    }

    override fun deserialize(
        decoder: s40.c_2
    ): ProfileScreenArgs {
        val serialDescriptor: r40.g_2 = descriptor
        var openType: RewardTarget? = null
        var argName: String? = null
        var isId: Boolean = true
        var seenMask: Int = 0
        val composite: s40.a_2 = decoder.b(serialDescriptor)
        val typeRef: Array<out p40.c_2<*>> =
            ProfileScreenArgs.childSerializers
        composite.n()
        while (isId) {
            val index: Int = composite.t(descriptor)
            if (index != -1) {
                if (index == 0) {
                    argName = composite.k(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    // The openType decoded so far is passed along as the previous value.
                    openType = composite.G(descriptor, 1, typeRef[1], openType) as RewardTarget?
                    seenMask = seenMask or 2
                } else {
                    throw p40.o_2(index)
                }
            } else {
                isId = false
            }
        }
        composite.c(descriptor)
        return ProfileScreenArgs(seenMask, argName, openType)
    }

    override fun serialize(
        encoder: s40.d_2,
        value: ProfileScreenArgs
    ) {
        val serialDescriptor: r40.g_2 = descriptor
        val composite: s40.b_2 = encoder.b(serialDescriptor)
        // the base class writes its own properties first
        NavigationArgs.writeSelf(
            value,
            composite,
            serialDescriptor
        )
        // openType is written only when the encoder asks for defaults or the value is not
        // ForLogInRewardScene. By default, ForLogInRewardScene is therefore left out. Element 0 is
        // never written in this method.
        val shouldEncodeDefault = composite.l(descriptor)
        val typeRef = value.openType
        if (shouldEncodeDefault || typeRef != ForLogInRewardScene) {
            val elementEncoder: app.ui3.ArcadeComposables = composite as app.ui3.ArcadeComposables
            val typeRef2 =
                ProfileScreenArgs.childSerializers[1]
            elementEncoder.encodeSerializableElement(descriptor, 1, typeRef2, typeRef)
        }
        composite.c(descriptor)
    }
}

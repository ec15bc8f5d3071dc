package app.navigation2

object GameLinkedTheorySerializer: t40.e0_2<GameLinkedTheory> {
        override val descriptor: r40.g_2

        init {
            // This serial name is the type name written into the encoded form. Changing it means
            // values encoded under the old name no longer match.
            val serialDescriptor = t40.f1_2(
                "com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.MistakeTheory.GameLinkedTheory",
                this, 2
            )
            // The declaration order here fixes the indices used below: type is index 0 and id is
            // index 1.
            serialDescriptor.k("type", false)
            serialDescriptor.k("id", false)
            descriptor = serialDescriptor
        }

        override fun b() {}

        override fun a(): Array<p40.c_2<*>> {
            // Both elements, type and id, use this same serializer, listed in element order.
            val type = t40.l0_2
            return arrayOf(
                type,
                type
            )
        }

        override fun deserialize(
            decoder: s40.c_2
        ): GameLinkedTheory {
            val serialDescriptor: r40.g_2 = descriptor
            // Reading type sets bit 1 and reading id sets bit 2, so a value with both elements
            // gives 3. The constructor receives this mask.
            var seenMask: Int = 0
            var _type: Int = 0
            var _id: Int = 0
            var isId: Boolean = true
            val composite: s40.a_2 = decoder.b(serialDescriptor)
            composite.n()
            // Decoding stops when the decoder returns -1. Any index other than 0 or 1 throws.
            while (isId) {
                val index: Int = composite.t(descriptor)
                if (index != -1) {
                    if (index == 0) {
                        _type = composite.C(descriptor, 0)
                        seenMask = seenMask or 1
                    } else if (index == 1) {
                        _id = composite.C(descriptor, 1)
                        seenMask = seenMask or 2
                    } else {
                        throw p40.o_2(index)
                    }
                } else {
                    isId = false
                }
            }
            composite.c(descriptor)
            return GameLinkedTheory(seenMask, _type, _id)
        }


        override fun serialize(
            encoder: s40.d_2,
            value: GameLinkedTheory
        ) {
            val serialDescriptor: r40.g_2 = descriptor
            val composite: s40.b_2 = encoder.b(serialDescriptor)
            // This cast assumes the composite encoder is an ArcadeComposables. Any other encoder
            // fails here with ClassCastException.
            val elementEncoder: app.ui3.ArcadeComposables = composite as app.ui3.ArcadeComposables
            elementEncoder.encodeIntElement(0, value.type, descriptor)
            elementEncoder.encodeIntElement(1, value.id, descriptor)
            composite.c(descriptor)
        }
}

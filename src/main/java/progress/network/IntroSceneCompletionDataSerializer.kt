package progress.network

/**
 * Same one-element layout as IntroSceneDataSerializer, but under its own serial name in the
 * descriptor.
 */
object IntroSceneCompletionDataSerializer :
    t40.e0_2<IntroSceneCompletionData> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.SceneCompletionResponse.IntroSceneCompletionData",
          this,
          1
        ).apply {
          k("number_of_passes", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          return arrayOf(t40.l0_2)
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): IntroSceneCompletionData {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          composite.n()
          // Bit 1 marks number_of_passes as read. If the element never appears, 0 and an empty
          // mask reach the constructor.
          var seen = 0
          var numberOfPasses = 0
          var reading = true
          while (reading) {
            val elementIndex = composite.t(descriptor)
            // -1 stops reading. Any index other than 0 throws with that index.
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                numberOfPasses = composite.C(descriptor, 0)
                seen = seen or 1
              }
              else -> throw p40.o_2(elementIndex)
            }
          }
          composite.c(descriptor)
          return IntroSceneCompletionData(seen, numberOfPasses)
        }

        override fun serialize(encoder: s40.d_2, value: IntroSceneCompletionData) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor) as ez.d_2
          composite.W0(0, value.numberOfPasses, descriptor)
          composite.c(descriptor)
        }
    }

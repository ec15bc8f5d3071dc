package progress.network

/**
 * Serializer for IntroSceneData, which has a single element, number_of_passes, at index 0.
 */
object IntroSceneDataSerializer :
    t40.e0_2<IntroSceneData> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.SceneProgressNetwork.SceneProgressData.IntroSceneData",
          this,
          1
        ).apply {
          k("number_of_passes", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          return arrayOf(t40.l0_2)
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): IntroSceneData {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          composite.n()
          var reading = true
          // Bit 1 records that index 0 was read, and the constructor receives this mask along with
          // the value.
          var seen = 0
          var numberOfPasses = 0
          while (reading) {
            val elementIndex = composite.t(descriptor)
            // An index of -1 ends the loop. Any index other than 0 throws with that index. A
            // repeated 0 overwrites the earlier value.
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
          return IntroSceneData(seen, numberOfPasses)
        }

        override fun serialize(encoder: s40.d_2, value: IntroSceneData) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor) as ez.d_2
          composite.W0(0, value.numberOfPasses, descriptor)
          composite.c(descriptor)
        }
    }

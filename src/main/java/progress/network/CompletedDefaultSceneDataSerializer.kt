package progress.network

/**
 * Two elements: completed_games as a list at index 0 and completed_part at index 1.
 */
object CompletedDefaultSceneDataSerializer :
    t40.e0_2<CompletedDefaultSceneData> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData.CompletedDefaultSceneData",
          this,
          2
        ).apply {
          k("completed_games", false)
          k("completed_part", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          // CHILD_SERIALIZERS holds null at index 1, so only entry 0 is taken, and the !! depends
          // on it being set.
          return arrayOf(CompletedDefaultSceneData.CHILD_SERIALIZERS[0]!!, t40.l0_2)
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): CompletedDefaultSceneData {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          val serializers = CompletedDefaultSceneData.CHILD_SERIALIZERS
          composite.n()
          var completedGames: List<*>? = null
          var completedPart = 0
          var reading = true
          // Bit 1 is completed_games and bit 2 is completed_part. The constructor expects both,
          // giving 3.
          var seen = 0
          while (reading) {
            val elementIndex = composite.t(descriptor)
            if (elementIndex != -1) {
              if (elementIndex == 0) {
                completedGames = composite.G(
                  descriptor,
                  0,
                  serializers[0]!!,
                  completedGames
                ) as List<*>?
                seen = seen or 1
              } else if (elementIndex == 1) {
                completedPart = composite.C(descriptor, 1)
                seen = seen or 2
              } else {
                throw p40.o_2(elementIndex)
              }
            } else {
              reading = false
            }
          }
          composite.c(descriptor)
          // The constructor takes completedPart before completedGames, the reverse of element
          // order.
          return CompletedDefaultSceneData(seen, completedPart, completedGames)
        }

        override fun serialize(encoder: s40.d_2, value: CompletedDefaultSceneData) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          val gamesSerializer = CompletedDefaultSceneData.CHILD_SERIALIZERS[0]!!
          val typedComposite = composite as ez.d_2
          // Games are written before part, matching descriptor indices 0 and 1.
          typedComposite.Y0(descriptor, 0, gamesSerializer, value.completedGames)
          typedComposite.W0(1, value.completedPart, descriptor)
          composite.c(descriptor)
        }
    }

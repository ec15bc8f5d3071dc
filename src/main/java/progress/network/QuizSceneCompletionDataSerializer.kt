package progress.network

/**
 * Two elements: completed_games at index 0 and passing_status at index 1. The list is read with G
 * and has no q40.a_2.b step, unlike QuizSceneDataSerializer.
 */
object QuizSceneCompletionDataSerializer :
    t40.e0_2<QuizSceneCompletionData> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.SceneCompletionResponse.QuizSceneCompletionData",
          this,
          2
        ).apply {
          k("completed_games", false)
          k("passing_status", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          return arrayOf(
            QuizSceneCompletionData.childSerializers[0],
            t40.l0_2
          )
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): QuizSceneCompletionData {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          val serializers = QuizSceneCompletionData.childSerializers
          composite.n()
          var completedGames: List<*>? = null
          var reading = true
          // Bit 1 is completed_games and bit 2 is passing_status. Reading both gives 3.
          var seen = 0
          var passingStatus = 0
          while (reading) {
            val elementIndex = composite.t(descriptor)
            if (elementIndex == -1) {
              reading = false
            } else {
              if (elementIndex == 0) {
                completedGames = composite.G(
                  descriptor,
                  0,
                  serializers[0],
                  completedGames
                ) as List<*>?
                seen = seen or 1
              } else {
                // Any index other than 0 or 1 reaches here and throws.
                if (elementIndex != 1) throw p40.o_2(elementIndex)
                passingStatus = composite.C(descriptor, 1)
                seen = seen or 2
              }
            }
          }
          composite.c(descriptor)
          // The constructor takes passingStatus before completedGames, the reverse of index order.
          return QuizSceneCompletionData(seen, passingStatus, completedGames)
        }

        override fun serialize(encoder: s40.d_2, value: QuizSceneCompletionData) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          val gamesSerializer = QuizSceneCompletionData.childSerializers[0]
          val typedComposite = composite as ez.d_2
          // Written in index order: games at 0, then status at 1.
          typedComposite.Y0(
            descriptor,
            0,
            gamesSerializer,
            value.completedGames
          )
          typedComposite.W0(1, value.passingStatus, descriptor)
          composite.c(descriptor)
        }
    }

package progress.network

/**
 * One element, completed_games. Its CHILD_SERIALIZERS[0] entry is passed through q40.a_2.b, and
 * the field may be null.
 */
object QuizSceneDataSerializer :
    t40.e0_2<QuizSceneData> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.SceneProgressNetwork.SceneProgressData.QuizSceneData",
          this,
          1
        ).apply {
          k("completed_games", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          return arrayOf(q40.a_2.b(QuizSceneData.CHILD_SERIALIZERS[0]))
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): QuizSceneData {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          val serializers = QuizSceneData.CHILD_SERIALIZERS
          composite.n()
          var reading = true
          // Bit 1 marks completed_games as read. A null value read from input still sets it.
          var seen = 0
          var completedGames: List<*>? = null
          while (reading) {
            val elementIndex = composite.t(descriptor)
            if (elementIndex == -1) {
              reading = false
            } else {
              // Only index 0 is valid. Any other index except -1 throws.
              if (elementIndex != 0) throw p40.o_2(elementIndex)
              completedGames = composite.w(
                descriptor,
                0,
                serializers[0],
                completedGames
              ) as List<*>?
              seen = seen or 1
            }
          }
          composite.c(descriptor)
          return QuizSceneData(seen, completedGames)
        }

        override fun serialize(encoder: s40.d_2, value: QuizSceneData) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          // value.completedGames is passed as-is, null included.
          composite.e(descriptor, 0, QuizSceneData.CHILD_SERIALIZERS[0], value.completedGames)
          composite.c(descriptor)
        }
    }

package progress.network

/**
 * Five elements. Only scene_type is read with C. The other four each hold one completed-data type
 * and stay null when absent from the input.
 */
object CompletedSceneDataSerializer :
    t40.e0_2<CompletedSceneData> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData",
          this,
          5
        ).apply {
          // The order of these names fixes indices 0 to 4 used by a(), deserialize and serialize,
          // so reordering one means changing all three.
          k("scene_type", false)
          k("quiz_data", false)
          k("scene_data", false)
          k("intro_data", false)
          k("final_quiz_data", false)
        }

        /**
         * Entries must line up with the descriptor indices: scene_type first, then quiz, default,
         * intro and final quiz data.
         */
        override fun a(): Array<p40.c_2<*>> {
          return arrayOf<p40.c_2<*>>(
            t40.l0_2,
            q40.a_2.b(CompletedQuizDataSerializer),
            q40.a_2.b(CompletedDefaultSceneDataSerializer),
            q40.a_2.b(CompletedIntroSceneDataSerializer),
            q40.a_2.b(
              CompletedJaltaLorDataSerializer
            )
          )
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): CompletedSceneData {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          composite.n()
          var reading = true
          // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4. For example, scene_type plus intro_data
          // gives 1 or 8 = 9.
          var seen = 0
          var sceneType = 0
          var quizData: CompletedQuizData? = null
          var defaultSceneData: CompletedDefaultSceneData? = null
          var introSceneData: CompletedIntroSceneData? = null
          var jaltaLorData: CompletedJaltaLorData? = null
          while (reading) {
            val elementIndex = composite.t(descriptor)
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                sceneType = composite.C(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                // A repeated index overwrites the earlier value. The current value is passed back
                // into w.
                quizData = composite.w(
                  descriptor,
                  1,
                  CompletedQuizDataSerializer,
                  quizData
                ) as CompletedQuizData?
                seen = seen or 2
              }
              2 -> {
                defaultSceneData = composite.w(
                  descriptor,
                  2,
                  CompletedDefaultSceneDataSerializer,
                  defaultSceneData
                ) as CompletedDefaultSceneData?
                seen = seen or 4
              }
              3 -> {
                introSceneData = composite.w(
                  descriptor,
                  3,
                  CompletedIntroSceneDataSerializer,
                  introSceneData
                ) as CompletedIntroSceneData?
                seen = seen or 8
              }
              4 -> {
                jaltaLorData = composite.w(
                  descriptor,
                  4,
                  CompletedJaltaLorDataSerializer,
                  jaltaLorData
                ) as CompletedJaltaLorData?
                seen = seen or 16
              }
              else -> throw p40.o_2(elementIndex)
            }
          }
          composite.c(descriptor)
          return CompletedSceneData(seen, sceneType, quizData, defaultSceneData, introSceneData, jaltaLorData)
        }

        override fun serialize(encoder: s40.d_2, value: CompletedSceneData) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          val typedComposite = composite as ez.d_2
          // Elements are written in index order 0 to 4, matching the descriptor. Null fields are
          // still handed to e.
          typedComposite.W0(0, value.sceneType, descriptor)
          typedComposite.e(descriptor, 1, CompletedQuizDataSerializer, value.quizData)
          typedComposite.e(
            descriptor,
            2,
            CompletedDefaultSceneDataSerializer,
            value.defaultSceneData
          )
          typedComposite.e(
            descriptor,
            3,
            CompletedIntroSceneDataSerializer,
            value.introSceneData
          )
          typedComposite.e(
            descriptor,
            4,
            CompletedJaltaLorDataSerializer,
            value.jaltaLorData
          )
          composite.c(descriptor)
        }
    }

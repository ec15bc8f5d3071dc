package progress.network

/**
 * Two elements, id and score. id is held as sceneId on SceneScoreNetwork.
 */
object SceneScoreSerializer :
    t40.e0_2<SceneScoreNetwork> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.JaltaLorProgressNetwork.CertificateDataNetwork.SceneScoreNetwork",
          this,
          2
        ).apply {
          k("id", false)
          k("score", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          val intSerializer = t40.l0_2
          return arrayOf(intSerializer, intSerializer)
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): SceneScoreNetwork {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          composite.n()
          var reading = true
          var score = 0
          // Bit 1 is id and bit 2 is score. For example, only score present gives seen = 2.
          var seen = 0
          var sceneId = 0
          while (reading) {
            val elementIndex = composite.t(descriptor)
            // -1 ends reading and indices past 1 throw. A repeated index keeps the last value.
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                sceneId = composite.C(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                score = composite.C(descriptor, 1)
                seen = seen or 2
              }
              else -> throw p40.o_2(elementIndex)
            }
          }
          composite.c(descriptor)
          // The argument order is seen, sceneId, then score.
          return SceneScoreNetwork(seen, sceneId, score)
        }

        override fun serialize(encoder: s40.d_2, value: SceneScoreNetwork) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          val typedComposite = composite as ez.d_2
          typedComposite.W0(0, value.sceneId, descriptor)
          typedComposite.W0(1, value.score, descriptor)
          composite.c(descriptor)
        }
    }

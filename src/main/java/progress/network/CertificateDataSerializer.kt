package progress.network

/**
 * Three elements: total_score, date and scenes. The scenes entry comes from
 * CertificateDataNetwork.childSerializers[2], so that array must keep it at index 2.
 */
object CertificateDataSerializer :
    t40.e0_2<CertificateDataNetwork> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.JaltaLorProgressNetwork.CertificateDataNetwork",
          this,
          3
        ).apply {
          k("total_score", false)
          // date shares intSerializer with total_score in a() and is read with the same C call.
          k("date", false)
          k("scenes", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          val serializers = CertificateDataNetwork.childSerializers
          val intSerializer = t40.l0_2
          return arrayOf<p40.c_2<*>>(
            intSerializer,
            intSerializer,
            serializers[2]
          )
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): CertificateDataNetwork {
          val descriptor = descriptor
          val serializers = CertificateDataNetwork.childSerializers
          val composite = decoder.b(descriptor)
          composite.n()
          var scenesScore: List<*>? = null
          var reading = true
          var date = 0
          var totalScore = 0
          // Bits 1, 2 and 4 mark total_score, date and scenes. A full read gives 7.
          var seen = 0
          while (reading) {
            val elementIndex = composite.t(descriptor)
            if (elementIndex != -1) {
              if (elementIndex == 0) {
                totalScore = composite.C(descriptor, 0)
                seen = seen or 1
              } else if (elementIndex == 1) {
                date = composite.C(descriptor, 1)
                seen = seen or 2
              } else if (elementIndex == 2) {
                // scenesScore is typed List<*>? and stays null for the constructor if index 2
                // never arrives.
                scenesScore = composite.G(
                  descriptor,
                  2,
                  serializers[2],
                  scenesScore
                ) as List<*>?
                seen = seen or 4
              } else {
                throw p40.o_2(elementIndex)
              }
            } else {
              reading = false
            }
          }
          composite.c(descriptor)
          return CertificateDataNetwork(seen, totalScore, date, scenesScore)
        }

        override fun serialize(encoder: s40.d_2, value: CertificateDataNetwork) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          val typedComposite = composite as ez.d_2
          typedComposite.W0(0, value.totalScore, descriptor)
          typedComposite.W0(1, value.date, descriptor)
          // Index 2 is written with the same childSerializers[2] entry that reads it.
          typedComposite.Y0(descriptor, 2, CertificateDataNetwork.childSerializers[2], value.scenesScore)
          composite.c(descriptor)
        }
    }

package progress.network

/**
 * Four elements: id_season, chapter_id and passing_status, then certificate_data at index 3, the
 * only one that starts as null.
 */
object JaltaLorProgressSerializer :
    t40.e0_2<JaltaLorProgressNetwork> {
        override val descriptor: t40.f1_2 = t40.f1_2(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.JaltaLorProgressNetwork",
          this,
          4
        ).apply {
          k("id_season", false)
          k("chapter_id", false)
          k("passing_status", false)
          k("certificate_data", false)
        }

        override fun a(): Array<p40.c_2<*>> {
          val intSerializer = t40.l0_2
          return arrayOf(
            intSerializer,
            intSerializer,
            intSerializer,
            q40.a_2.b(
              CertificateDataSerializer
            )
          )
        }

        override fun b() {}

        override fun deserialize(decoder: s40.c_2): JaltaLorProgressNetwork {
          val descriptor = descriptor
          val composite = decoder.b(descriptor)
          composite.n()
          var reading = true
          var passingStatus = 0
          var seasonId = 0
          var chapterId = 0
          var certificateData: CertificateDataNetwork? = null
          // Bits 1, 2, 4 and 8 mark indices 0 to 3. Reading all four gives 15.
          var seen = 0
          while (reading) {
            val elementIndex = composite.t(descriptor)
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                // id_season on the wire is stored as seasonId.
                seasonId = composite.C(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                chapterId = composite.C(descriptor, 1)
                seen = seen or 2
              }
              2 -> {
                passingStatus = composite.C(descriptor, 2)
                seen = seen or 4
              }
              3 -> {
                certificateData = composite.w(
                  descriptor,
                  3,
                  CertificateDataSerializer,
                  certificateData
                ) as CertificateDataNetwork?
                seen = seen or 8
              }
              else -> throw p40.o_2(elementIndex)
            }
          }
          composite.c(descriptor)
          // The argument order follows the constructor (seasonId, chapterId, passingStatus), not
          // the order the locals are declared above.
          return JaltaLorProgressNetwork(seen, seasonId, chapterId, passingStatus, certificateData)
        }

        override fun serialize(encoder: s40.d_2, value: JaltaLorProgressNetwork) {
          val descriptor = descriptor
          val composite = encoder.b(descriptor)
          val typedComposite = composite as ez.d_2
          typedComposite.W0(0, value.seasonId, descriptor)
          typedComposite.W0(1, value.chapterId, descriptor)
          typedComposite.W0(2, value.passingStatus, descriptor)
          typedComposite.e(
            descriptor,
            3,
            CertificateDataSerializer,
            value.certificateData
          )
          composite.c(descriptor)
        }
    }

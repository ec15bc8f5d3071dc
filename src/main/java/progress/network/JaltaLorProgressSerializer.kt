/*
 * Converts JaltaLorProgressNetwork to and from a structure with four elements: id_season,
 * chapter_id and passing_status as ints, plus a nullable certificate_data object. The certificate
 * is delegated to CertificateDataSerializer, whose scenes list holds SceneScoreNetwork values, so
 * this object is the top of a three-level chain. Indices 0 to 3 are shared by the descriptor,
 * childSerializers, deserialize and serialize. Decoded values and a bitmask of the elements that
 * arrived go to the JaltaLorProgressNetwork constructor. Encoding writes all four elements.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object JaltaLorProgressSerializer :
    GeneratedSerializer<JaltaLorProgressNetwork> {
        /**
         * The count 4 must match the four addElement calls. All four elements are marked not
         * optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.JaltaLorProgressNetwork",
          this,
          4
        ).apply {
          addElement("id_season", false)
          addElement("chapter_id", false)
          addElement("passing_status", false)
          addElement("certificate_data", false)
        }

        /**
         * One Int serializer instance is reused for the three int slots. The certificate slot uses
         * .nullable so that null is accepted.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          val intSerializer = Int.serializer()
          return arrayOf(
            intSerializer,
            intSerializer,
            intSerializer,
            CertificateDataSerializer.nullable
          )
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): JaltaLorProgressNetwork {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          composite.decodeSequentially()
          var reading = true
          var passingStatus = 0
          var seasonId = 0
          var chapterId = 0
          var certificateData: CertificateDataNetwork? = null
          // Bits 1, 2, 4 and 8 match indices 0 to 3. A full payload gives 15, and one where
          // certificate_data is absent gives 7.
          var seen = 0
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 (DECODE_DONE) ends the loop. Elements may arrive in any order, and an index above
            // 3 throws.
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                seasonId = composite.decodeIntElement(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                chapterId = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
              }
              2 -> {
                passingStatus = composite.decodeIntElement(descriptor, 2)
                seen = seen or 4
              }
              3 -> {
                // An explicit null certificate still sets bit 8. Whether certificate_data was
                // present-but-null or absent can only be told from seen.
                certificateData = composite.decodeNullableSerializableElement(
                  descriptor,
                  3,
                  CertificateDataSerializer,
                  certificateData
                ) as CertificateDataNetwork?
                seen = seen or 8
              }
              else -> throw UnknownFieldException(elementIndex)
            }
          }
          composite.endStructure(descriptor)
          // Ints missing from the input arrive as 0 and a missing certificate as null. The seen
          // mask is what records which values were read.
          return JaltaLorProgressNetwork(seen, seasonId, chapterId, passingStatus, certificateData)
        }

        override fun serialize(encoder: Encoder, value: JaltaLorProgressNetwork) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          val typedComposite = composite
          // Elements are written in index order 0 to 3. A null certificate is still handed to the
          // format rather than skipped.
          typedComposite.encodeIntElement(descriptor, 0, value.seasonId)
          typedComposite.encodeIntElement(descriptor, 1, value.chapterId)
          typedComposite.encodeIntElement(descriptor, 2, value.passingStatus)
          typedComposite.encodeNullableSerializableElement(
            descriptor,
            3,
            CertificateDataSerializer,
            value.certificateData
          )
          composite.endStructure(descriptor)
        }
    }
